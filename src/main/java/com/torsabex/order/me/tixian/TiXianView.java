/*
 * Callbacks the presenter uses to push bank data and results back into the screen.
 */
package com.torsabex.order.me.tixian;

import com.torsabex.order.bean.BankSavedBean;

import app.base.BaseView;

public interface TiXianView extends BaseView {
    void openHistory();
    void showBankInfo(BankSavedBean bank);
    void onTransferSuccess();
}
