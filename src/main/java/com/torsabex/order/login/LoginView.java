/*
 * Callbacks that LoginPresenter drives: a user check and the three post-login destinations.
 */
package com.torsabex.order.login;

import app.base.BaseView;

import com.torsabex.order.bean.UserBean;

public interface LoginView extends BaseView {
    boolean validateUser(UserBean user);

    void goToStoreSelect();

    void goToAuditPending();

    void goToMain();
}
