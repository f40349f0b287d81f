/*
 * Loads the detail lines of one order for the current store and shows a loading indicator while
 * the request runs. Success hands the list to showDetails. Failure only shows the error text and
 * leaves the current rows in place.
 */
package com.torsabex.order.me.chayidan.detail;

import com.torsabex.order.bean.ChayiDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class CYDDetailPresenter extends BasePresenter<CYDDetailView> {
    protected CYDDetailPresenter(CYDDetailView view) {
        super(view);
    }

    public void loadDetail(String id) {
        // Shown before subscribing so it is visible during the request; hiding it is left to
        // onFinish rather than to either outcome branch.
        view.showLoading();
        addSubscription(BasePresenter.apiService.getCYDDetail(GlobalState.storeId, id), new ResultSubscriber<List<ChayiDetailBean>>() {

            @Override
            public void onSuccess(String respCode, String respMsg, List<ChayiDetailBean> result) {
                view.showDetails(result);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                view.showToastMessage(errMsg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
