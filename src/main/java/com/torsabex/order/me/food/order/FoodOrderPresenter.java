/*
 * Loads the store's order list for FoodOrderFragment. It calls getOrderList with
 * GlobalState.storeId, read at call time, and a fixed second argument of 2. The list then goes to
 * showOrders, or the failure text goes to showToastMessage.
 */
package com.torsabex.order.me.food.order;

import com.torsabex.order.bean.OrderBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class FoodOrderPresenter extends BasePresenter<FoodOrderView> {
    protected FoodOrderPresenter(FoodOrderView view) {
        super(view);
    }

    public void loadOrders() {
        // No loader is shown here. The fragment's refresh spinner is stopped by showOrders or
        // showToastMessage.
        addSubscription(BasePresenter.apiService.getOrderList(GlobalState.storeId, 2),
                new ResultSubscriber<List<OrderBean>>() {
                    @Override
                    public void onSuccess(String s, String msg, List<OrderBean> orderBeans) {
                        view.showOrders(orderBeans);
                    }

                    @Override
                    public void onFailure(String s, String msg) {
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
