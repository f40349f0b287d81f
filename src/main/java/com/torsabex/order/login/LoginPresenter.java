/*
 * Logs a user in through apiService.login and, when the view accepts the returned user, saves the
 * account, copies it into GlobalState and sends the view to the screen that the server result code
 * selects. Loading is shown before the request and hidden only in onFinish, so it is cleared on
 * the failure path as well as the success path.
 */
package com.torsabex.order.login;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.AccountStorage;
import app.util.GlobalState;

import com.torsabex.order.OrderApplication;
import com.torsabex.order.bean.UserBean;
import com.tencent.bugly.crashreport.CrashReport;

public class LoginPresenter extends BasePresenter<LoginView> {

    protected LoginPresenter(LoginView view) {
        super(view);
    }


    public void login(String phone, String password, String vCode) {
        view.showLoading();
        addSubscription(apiService.login(phone, password, vCode),
                new ResultSubscriber<UserBean>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(String code, String msg, UserBean data) {
                        // A user the view rejects is dropped without a trace: nothing is saved,
                        // GlobalState keeps its old values, and no toast or navigation happens.
                        if (view.validateUser(data)) {
                            AccountStorage.saveAccount(OrderApplication.context, data);
                            //网点编码放入全局唯一静态变量中
                            GlobalState.currentUser = data;

                            GlobalState.storeId = data.storeId;
                            GlobalState.isShow = data.isShow;
                            // The Bugly user ID set below is storeName + "", so a null storeName
                            // is sent as the text "null" rather than as null.
                            GlobalState.isKCShow = data.isKCShow;
                            //重新设置bugly的用户ID
                            CrashReport.setUserId(data.storeName + "");

                            // the result code decides which screen follows the login
                            switch (code) {
                                // Switching on a String throws NullPointerException when code is
                                // null. Any code other than these three leaves the screen in
                                // place, though msg is still toasted below.
                                case "1000":
                                    view.goToMain();
                                    break;
                                case "1004":
                                    view.goToStoreSelect();
                                    break;
                                case "1005":
                                    view.goToAuditPending();
                                    break;
                            }
                            view.showToastMessage(msg);
                        }
                    }
                });
    }

}
