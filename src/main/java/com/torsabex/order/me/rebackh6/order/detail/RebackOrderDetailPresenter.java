/*
 * Loads the detail lines of one return order and hands them to its view. loadOrderDetail shows the
 * loading indicator, sends the request through apiService and routes the outcome. Success passes
 * the list to showOrderDetails, failure shows the server message as a toast, and onFinish hides
 * the indicator.
 */
package com.torsabex.order.me.rebackh6.order.detail;

import com.torsabex.order.bean.RebakOrderDetailH6Bean;

import java.util.List;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

public class RebackOrderDetailPresenter extends BasePresenter<RebackOrderDetailView> {

    protected RebackOrderDetailPresenter(RebackOrderDetailView view) {
        super(view);
    }

    public void loadOrderDetail(String orderID) {
        view.showLoading();
        // Sends the shared GlobalState.storeId together with the order id.
        addSubscription(apiService.getRebackOrderDetailH6(GlobalState.storeId, orderID), new ResultSubscriber<List<RebakOrderDetailH6Bean>>() {
            @Override
            public void onFailure(String errorCode, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String msg, String code, List<RebakOrderDetailH6Bean> data) {
                // data goes to the view as received, with no null or empty check here.
                view.showOrderDetails(data);
            }
        });
    }
}
