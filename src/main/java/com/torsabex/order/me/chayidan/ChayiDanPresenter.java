/*
 * Fetches the current store's ChayiBean list and hands the result to the view. Success passes the
 * list to showOrders. Failure shows the error text and calls showEmpty, so both paths stop the
 * view's refresh and onFinish needs no work.
 */
package com.torsabex.order.me.chayidan;

import com.torsabex.order.bean.ChayiBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class ChayiDanPresenter extends BasePresenter<ChayiDanView> {
    protected ChayiDanPresenter(ChayiDanView view) {
        super(view);
    }

    public void loadOrders() {
        // The store id is read from GlobalState at call time, and addSubscription registers the
        // request with the base presenter.
        addSubscription(BasePresenter.apiService.getCYDan(GlobalState.storeId), new ResultSubscriber<List<ChayiBean>>() {

            @Override
            public void onSuccess(String respCode, String respMsg, List<ChayiBean> result) {
                view.showOrders(result);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                view.showToastMessage(errMsg);

                view.showEmpty();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
