/*
 * Fetches the item lines of one return order for the store in GlobalState.storeId. A successful
 * result list goes to showDetails, and a failure passes only its message to showToastMessage.
 * onFinish does nothing, so the view is not told when the request ends.
 */
package com.torsabex.order.me.reback.order.detail;

import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class RebackOrderDetailPresenter extends BasePresenter<RebackOrderDetailView> {

    protected RebackOrderDetailPresenter(RebackOrderDetailView view) {
        super(view);
    }

    public void loadDetail(String orderId) {
        addSubscription(apiService.getRebackOrderDetail(GlobalState.storeId, orderId), new ResultSubscriber<List<RebakOrderDetailBean>>() {

            @Override
            public void onSuccess(String code, String message, List<RebakOrderDetailBean> result) {
                view.showDetails(result);
            }

            @Override
            public void onFailure(String code, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
