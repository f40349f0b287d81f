/*
 * Sends password and verification-code requests and reports each outcome to a PasswordView. Each
 * of the three methods subscribes one API call through addSubscription. On failure the server
 * message is toasted; on success it is toasted and the matching view callback runs. No loading
 * indicator is shown, so every onFinish is empty.
 */
package com.torsabex.order.login;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;

public class PasswordPresenter extends BasePresenter<PasswordView> {
    protected PasswordPresenter(PasswordView view) {
        super(view);
    }

    /**
     * Reads the login name from GlobalState.currentUser, so a user must be logged in first; a null
     * currentUser throws here before any request is made.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword, String vCode) {
        addSubscription(apiService.bindDevice(GlobalState.currentUser.loginName, oldPassword, newPassword, confirmPassword, vCode),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String code, String msg, HttpResult data) {
                        view.showToastMessage(msg);
                        view.onPasswordChanged();
                    }
                });
    }

    /**
     * Unlike changePassword, this takes the phone number from the caller, not from GlobalState, so
     * it needs no logged-in user.
     */
    public void resetPassword(String phone, String password, String confirmPassword, String code) {
        addSubscription(apiService.resetPassword(password, phone, confirmPassword, code),
                new ResultSubscriber<HttpResult>() {
                    // The callback parameter code shadows the method's code argument, so inside
                    // these callbacks code means the server result code.
                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String code, String msg, HttpResult data) {
                        view.showToastMessage(msg);
                        view.onPasswordReset();
                    }
                });
    }

    public void sendCode(String type, String phone, String orderNum) {
        addSubscription(apiService.getSecurityKey(phone, type, orderNum),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Here the view callback runs before the toast, the reverse of the order
                        // in changePassword and resetPassword.
                        view.onCodeFailed();
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String code, String msg, HttpResult data) {
                        view.onCodeSent();
                        view.showToastMessage(msg);
                    }
                });
    }
}
