/*
 * Requests one page of low-profit goods for the current store and hands the result back to the
 * view. On success it calls showLowProfits; on failure it shows a message and then calls
 * onLoadFailed.
 */
package com.torsabex.order.me.lowprofit;

import com.torsabex.order.bean.LowProfitBean;

import java.util.List;

import api.ResultSubscriber;

import app.base.BasePresenter;

import app.util.GlobalState;

public class LowProfitPresenter extends BasePresenter<LowProfitView> {

    protected LowProfitPresenter(LowProfitView view) {
        super(view);
    }

    /**
     * The activity passes its saved keyword as lise and its page counter as page; both go to the
     * request unchanged.
     */
    public void loadLowProfits(String lise, int page) {
        addSubscription(BasePresenter.apiService.getMinusProfit(GlobalState.storeId, lise, page), new ResultSubscriber<List<LowProfitBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.onLoadFailed();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String code, String msg, List<LowProfitBean> data) {
                view.showLowProfits(data);
            }
        });
    }
}
