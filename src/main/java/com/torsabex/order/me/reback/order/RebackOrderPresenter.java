package com.torsabex.order.me.reback.order;

import com.torsabex.order.bean.RebackOrderBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class RebackOrderPresenter extends BasePresenter<RebackOrderView> {

    protected RebackOrderPresenter(RebackOrderView view) {
        super(view);
    }

    /**
     * Requests one page of return orders, passing GlobalState.storeId along with the page
     * number. Success goes to showOrders. Failure goes to showToastMessage, which also stops the
     * indicators.
     */
    public void loadPage(int page) {
        addSubscription(apiService.getRebackOrderList(GlobalState.storeId, page), new ResultSubscriber<List<RebackOrderBean>>() {

            @Override
            public void onSuccess(String code, String message, List<RebackOrderBean> result) {
                view.showOrders(result);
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
