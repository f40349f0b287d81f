package com.torsabex.order.me.recall.order;

import com.torsabex.order.bean.RebackOrderBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Loads return orders one page at a time and hands each page to RecallOrderView.
 */
public class RecallOrderPresenter extends BasePresenter<RecallOrderView> {

    protected RecallOrderPresenter(RecallOrderView view) {
        super(view);
    }

    public void loadOrders(int pageNumber) {
        // GlobalState.storeId is sent with every request. pageNumber is the 1-based page the
        // fragment asks for.
        addSubscription(BasePresenter.apiService.getRecallOrderList(GlobalState.storeId, pageNumber),
                new ResultSubscriber<List<RebackOrderBean>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // The fragment's showToastMessage also stops its refresh and load-more spinners.
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onSuccess(String code, String msg, List<RebackOrderBean> orders) {
                        view.showOrders(orders);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
