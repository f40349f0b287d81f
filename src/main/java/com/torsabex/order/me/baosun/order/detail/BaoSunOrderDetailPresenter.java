/*
 * Fetches the detail rows for one order. loadDetail requests them for the current store and the
 * given ID. On success it hands the list to the view; on failure it shows the server's message as
 * a toast.
 */
package com.torsabex.order.me.baosun.order.detail;

import com.torsabex.order.bean.BaoSunOderDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class BaoSunOrderDetailPresenter extends BasePresenter<BaoSunOrderDetailView> {
    protected BaoSunOrderDetailPresenter(BaoSunOrderDetailView view) {
        super(view);
    }

    public void loadDetail(String detailID) {
        // The store comes from GlobalState.storeId as it is at call time, and the order ID is
        // passed on as given.
        addSubscription(BasePresenter.apiService.getBreakageBillDetail(GlobalState.storeId, detailID),
                new ResultSubscriber<List<BaoSunOderDetailBean>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String code, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onSuccess(String code, String message, List<BaoSunOderDetailBean> datas) {
                view.showOrderDetails(datas);
            }
        });
    }
}
