/*
 * Runs the transit recharge query for the current store with the caller's filters and hands the
 * rows to TransitQueryView. A failure shows the server message and then calls onRequestFailed.
 */
package com.torsabex.order.me.transit;

import com.torsabex.order.bean.TransitListBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class TransitQueryPresenter extends BasePresenter<TransitQueryView> {
    protected TransitQueryPresenter(TransitQueryView view) {
        super(view);
    }

    /**
     * The states are array indices minus one ("-1" for all); empty or null numbers match every card
     * and POS.
     */
    public void query(String start, String end, String rechargeState, String payState, String transitNo, String posNo) {
        addSubscription(apiService.getTransitList(GlobalState.storeId, start, end, rechargeState, payState, transitNo, posNo),
                new ResultSubscriber<List<TransitListBean>>() {
                    @Override public void onSuccess(String code, String msg, List<TransitListBean> transits) {
                        view.showTransitList(transits);
                    }

                    @Override public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                        // The toast comes first because onRequestFailed carries no code or
                        // message, so the toast is the only place the reason reaches the user.
                        view.onRequestFailed();
                    }
                });
    }
}
