/*
 * Loads the store's report orders and hands the result to OrderView.
 */
package com.torsabex.order.me.baosun.order;

import com.torsabex.order.bean.BaoSunOrderBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class OrderPresenter extends BasePresenter< OrderView > {

    protected OrderPresenter(OrderView view) {
        super(view);
    }




    /**
     * Fetches every report order for GlobalState.storeId with no paging. Success replaces the
     * list; failure toasts.
     */
    public void loadOrders() {
        addSubscription(apiService.getBreakageBill(GlobalState.storeId), new ResultSubscriber<List<BaoSunOrderBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                // This toast is the only failure signal the view receives.
                view.showToastMessage(msg);
            }

            @Override
            public void onSuccess(String code, String msg, List<BaoSunOrderBean> orders) {
                view.showOrders(orders);
            }

            // Nothing to do here because the fragment stops its refresh in both showOrders and
            // showToastMessage.
            @Override
            public void onFinish(){
            }

        });
    }

}
