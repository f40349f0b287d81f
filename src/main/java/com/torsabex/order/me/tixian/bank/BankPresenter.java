/*
 * Runs the bank search for BankView: it sends both name filters with GlobalState.storeId and hands
 * the outcome back to the view. On success the view shows the returned list. On failure the view
 * shows the server message and an empty list.
 */
package com.torsabex.order.me.tixian.bank;

import com.torsabex.order.bean.BankBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class BankPresenter extends BasePresenter<BankView> {
    protected BankPresenter(BankView view) {
        super(view);
    }

    public void searchBanks(String bigName, String smallName) {
        addSubscription(BasePresenter.apiService.queryBank(GlobalState.storeId, bigName, smallName), new ResultSubscriber<List<BankBean>>() {
            @Override public void onSuccess(String code, String msg, List<BankBean> result) {
                view.showBanks(result);
            }

            @Override public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.showEmpty();
            }

            // Left empty: the view's refresh state is ended in showBanks and showEmpty instead.
            @Override public void onFinish() {
            }
        });
    }
}
