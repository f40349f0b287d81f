package com.torsabex.order.me.validate;

import app.base.BaseView;

/**
 * View that ValidatePresenter fills with the store's net code.
 */
interface ValidateView extends BaseView {

    void showNetCode(String netCode);
}
