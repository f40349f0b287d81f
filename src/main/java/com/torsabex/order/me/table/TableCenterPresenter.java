package com.torsabex.order.me.table;

import app.base.BasePresenter;

import app.util.GlobalState;

import api.ResultSubscriber;

public class TableCenterPresenter extends BasePresenter<TableCenterView> {

    protected TableCenterPresenter(TableCenterView view) {
        super(view);
    }

    /**
     * Shows the loader, requests the analysis report for GlobalState.storeId, and hides the
     * loader in onFinish. A failure shows the server message as a toast.
     */
    public void loadData() {
        view.showLoading();

        addSubscription(BasePresenter.apiService.getGoGuanLoginInfo(GlobalState.storeId), new ResultSubscriber<String>() {

            @Override
            public void onSuccess(String code, String msg, String content) {
                view.openNotice(content);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
