/*
 * Loads the fund details of one recharge and passes them to TransitInfoView. Unlike the query
 * presenters, it takes the store id as an argument instead of reading GlobalState.
 */
package com.torsabex.order.me.transitinfo;

import com.torsabex.order.bean.TransitInfoBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;

public class TransitInfoPresenter extends BasePresenter<TransitInfoView> {
    protected TransitInfoPresenter(TransitInfoView view) {
        super(view);
    }

    /**
     * uuid is the recharge's detail_uuid from the query list.
     */
    public void queryTransitInfo(int storeId, String uuid) {
        addSubscription(apiService.getTransitInfo(storeId, uuid), new ResultSubscriber<List<TransitInfoBean>>() {
            @Override public void onSuccess(String code, String msg, List<TransitInfoBean> infos) {
                view.showTransitInfos(infos);
            }

            @Override public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            // Here, not in the failure branch, the view is told the request has ended.
            @Override public void onFinish() {
                view.onRequestFinished();
            }
        });
    }
}
