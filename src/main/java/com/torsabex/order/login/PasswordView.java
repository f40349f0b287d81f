/*
 * Callbacks PasswordPresenter fires after code and password requests complete.
 */
package com.torsabex.order.login;

import app.base.BaseView;

public interface PasswordView extends BaseView {
    void onCodeSent();

    void onCodeFailed();

    void onPasswordChanged();

    void onPasswordReset();
}
