/*
 * Sends the bus card requests for the store in GlobalState.storeId and passes each answer to the
 * BusCardView. A query either shows the returned applications, or shows the server message and
 * stops the view's refresh. An application either reports the server message as a success or shows
 * it as a toast.
 */
package com.torsabex.order.me.buscard;

import com.torsabex.order.bean.BusCardInfoBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class BusCardPresenter extends BasePresenter<BusCardView> {
    protected BusCardPresenter(BusCardView view) {
        super(view);
    }

    /**
     * Dates are yyyy-MM-dd; the states are array indices minus one, "-1" meaning all.
     */
    public void getBusCardInfo(String start, String end, String rechargeState, String infoState) {
        // storeId is read when the call is made, so the query uses whichever store is current at
        // that moment.
        addSubscription(apiService.getBusCardInfo(GlobalState.storeId, start, end, rechargeState, infoState), new ResultSubscriber<List<BusCardInfoBean>>() {
            @Override public void onSuccess(String code, String msg, List<BusCardInfoBean> infos) {
                view.showCardInfos(infos);
            }

            @Override public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                // Only this failure path calls stopRefreshing; the success path hands over the
                // list and nothing else.
                view.stopRefreshing();
            }
        });
    }

    /**
     * type is the card type index ("-1" when none is chosen), qty the number of packs as typed.
     */
    public void applyBusCard(String type, String qty) {
        addSubscription(apiService.applyBusCard(GlobalState.storeId, type, qty), new ResultSubscriber<HttpResult>() {
            @Override public void onSuccess(String code, String msg, HttpResult result) {
                view.onApplySuccess(msg);
            }

            @Override public void onFailure(String code, String msg) {
                // A failed application shows the message only; onApplySuccess is not called.
                view.showToastMessage(msg);
            }
        });
    }
}
