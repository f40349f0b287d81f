/*
 * Loads the line items of one recall order and hands them to the view, or passes the server's
 * message on failure. The request is tracked through addSubscription from the base presenter.
 */
package com.torsabex.order.me.recall.order.detail;

import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class RecallOrderDetailPresenter extends BasePresenter<RecallOrderDetailView> {

    protected RecallOrderDetailPresenter(RecallOrderDetailView view) {
        super(view);
    }

    public void loadDetails(String orderID) {
        // orderID is sent as received, together with GlobalState.storeId, as in the list
        // request.
        addSubscription(BasePresenter.apiService.getRebackOrderDetail(GlobalState.storeId, orderID),
                new ResultSubscriber<List<RebakOrderDetailBean>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Nothing else happens on failure: no adapter is set, so the detail list
                        // stays empty.
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onSuccess(String code, String msg, List<RebakOrderDetailBean> details) {
                        // Each success makes the activity build and install a fresh adapter for
                        // this list.
                        view.showDetails(details);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
