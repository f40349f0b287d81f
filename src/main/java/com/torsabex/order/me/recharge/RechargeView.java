/*
 * Screen callbacks for the recharge flow, driven by RechargePresenter's request results.
 */
package com.torsabex.order.me.recharge;

import app.base.BaseView;

public interface RechargeView extends BaseView {
    void resetSendCodeButton();
    void startCountDown();

    void onPaymentSuccess();
    void onPaymentPending();
}
