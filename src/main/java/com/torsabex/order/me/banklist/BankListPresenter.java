/*
 * Sends bank-card requests for the current store and user and passes each outcome to the view. The
 * card list goes to showBankList, an add-card status goes to showMessage, and any error message
 * goes to showToastMessage.
 */
package com.torsabex.order.me.banklist;

import app.base.BasePresenter;
import app.util.GlobalState;

import api.ResultSubscriber;

import com.torsabex.order.bean.BankListBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

public class BankListPresenter extends BasePresenter<BankListView> {
    protected BankListPresenter(BankListView view) {
        super(view);
    }

    public void addBankCard(String cardno, String phone) {
        // Both requests read GlobalState.currentUser.userid, so currentUser must be set before
        // either method is called.
        addSubscription(BasePresenter.apiService.OpenState(GlobalState.storeId, GlobalState.currentUser.userid, cardno, phone), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String head, String status, HttpResult httpResult) {
                // The view gets the status string, not the HttpResult body, and it checks that
                // string for <html>.
                view.showMessage(status);
            }

            @Override
            public void onFailure(String head, String errorMsg) {
                view.showToastMessage(errorMsg);
            }

            // Left empty, so nothing extra runs after success or failure.
            @Override
            public void onFinish() {

            }
        });
    }

    public void loadBankList() {
        addSubscription(BasePresenter.apiService.getBankInfo(GlobalState.storeId, GlobalState.currentUser.userid), new ResultSubscriber<List<BankListBean>>() {
            @Override
            public void onSuccess(String head, String status, List<BankListBean> bankListBeans) {
                view.showBankList(bankListBeans);
            }

            @Override
            public void onFailure(String head, String errorMsg) {
                view.showToastMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
