/*
 * Fetches one page of H6 return orders for the current store and hands the outcome to the view.
 * The list goes to showOrders and a failure message goes to showToastMessage.
 */
package com.torsabex.order.me.rebackh6.order;

import com.torsabex.order.bean.RebackOrderH6Bean;

import java.util.List;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

public class RebackOrderPresenter extends BasePresenter<RebackOrderView> {

    protected RebackOrderPresenter(RebackOrderView view) {
        super(view);
    }

    public void requestOrders(int page) {
        // GlobalState.storeId is read at call time; page is the 1-based number from the
        // fragment.
        addSubscription(BasePresenter.apiService.getRebackOrderListH6(GlobalState.storeId, page), new ResultSubscriber<List<RebackOrderH6Bean>>() {
            @Override
            public void onFailure(String errorCode, String message) {
                view.showToastMessage(message);
            }

            // Nothing runs on finish, because the view stops its own indicators in both showOrders
            // and showToastMessage.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String resultCode, String message, List<RebackOrderH6Bean> data) {
                view.showOrders(data);
            }
        });
    }
}
