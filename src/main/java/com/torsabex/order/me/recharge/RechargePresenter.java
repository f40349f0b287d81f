/*
 * Sends the recharge screen's two requests through apiService and maps each result to RechargeView
 * callbacks. Both requests carry GlobalState.storeId and the current user's userid, and
 * addSubscription registers them with the base presenter. A code request starts the countdown on
 * success and resets the button on failure. A payment request reports pending on success and only
 * shows a toast on failure. Both outcomes show the server message.
 */
package com.torsabex.order.me.recharge;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;

public class RechargePresenter extends BasePresenter<RechargeView>{


    protected RechargePresenter(RechargeView view) {
        super(view);
    }

    /**
     * amount arrives already converted to a cent string by the caller, for example "1250" for
     * 12.5.
     */
    public void sendCode(String bankId, String amount){
        addSubscription(apiService.ConsumeSMS(GlobalState.storeId, GlobalState.currentUser.userid, bankId, amount),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String message, HttpResult result) {
                        // The countdown starts before the toast, and the toast shows the server's
                        // message whatever it says.
                        view.startCountDown();
                        view.showToastMessage(message);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Re-enables send-code so the user can retry after a failed request.
                        view.resetSendCodeButton();
                        view.showToastMessage(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Inside the callbacks, the parameter named code is the response code and shadows this
     * method's SMS code argument.
     */
    public void submitRecharge(String bankId, String amount, String jsdNum, String code){
        addSubscription(apiService.PayMentOfGoods(GlobalState.storeId,
                GlobalState.currentUser.userid,
                bankId,
                amount,
                jsdNum,
                code),
                new ResultSubscriber<HttpResult>() {
                    @Override public void onSuccess(String code, String message, HttpResult result) {
                        // A successful response is treated as pending, not final: the view waits
                        // and then closes.
                        view.onPaymentPending();
                        view.showToastMessage(message);
                    }

                    @Override public void onFailure(String code, String message) {
                        // Only a toast: the screen stays open with the entered code, so submit can
                        // be tapped again.
                        view.showToastMessage(message);
                    }

                    @Override public void onFinish() {

                    }
                });
    }
}
