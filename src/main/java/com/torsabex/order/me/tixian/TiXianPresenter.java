/*
 * Runs the screen's three network calls through apiService, each keyed by GlobalState.storeId, and
 * routes results back to the view. Saving bank info shows the server message and then calls
 * onTransferSuccess, which leads the view into withdraw; a successful withdrawal opens history.
 * Failures show the server message, except loadBankInfo, which stays silent.
 */
package com.torsabex.order.me.tixian;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;
import com.torsabex.order.bean.BankSavedBean;
import com.torsabex.order.bean.HttpResult;

public class TiXianPresenter extends BasePresenter<TiXianView> {

    protected TiXianPresenter(TiXianActivity view) {
        super(view);
    }

    public void loadBankInfo() {
        addSubscription(apiService.getBank(GlobalState.storeId), new ResultSubscriber<BankSavedBean>() {
            @Override
            public void onFailure(String status, String msg) {
                // 加载失败时不做提示
            }

            @Override
            public void onSuccess(String status, String msg, BankSavedBean body) {
                // Passes the saved record to the view to prefill its bank fields.
                view.showBankInfo(body);
            }
        });
    }

    public void submitBankWithdraw(String banum, String bankdesc, String local, String city) {
        addSubscription(apiService.saveBank(GlobalState.storeId, banum, bankdesc, local, city), new ResultSubscriber<HttpResult>() {
            @Override
            public void onFailure(String status, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onSuccess(String status, String msg, HttpResult body) {
                view.showToastMessage(msg);
                // Triggers the withdrawal step, so a withdrawal follows only a successful save.
                view.onTransferSuccess();
            }
        });
    }

    public void withdraw(String moduleType, double choosemoney) {
        addSubscription(apiService.withdraw(GlobalState.storeId, moduleType, choosemoney), new ResultSubscriber<HttpResult>() {
            @Override
            public void onFailure(String status, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onSuccess(String status, String msg, HttpResult body) {
                view.showToastMessage(msg);
                view.openHistory();
            }
        });
    }
}
