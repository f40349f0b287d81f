/*
 * Loads the settlement records for the current store and user and hands them to a PaymentView. The
 * request reads GlobalState.storeId and GlobalState.currentUser.userid at call time, so
 * currentUser must be set before loadPayments runs.
 */
package com.torsabex.order.me.payment;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

import com.torsabex.order.bean.PaymentBean;

import java.util.List;

public class PaymentPresenter extends BasePresenter<PaymentView> {

  protected PaymentPresenter(PaymentView baseView) {
    super(baseView);
  }

  public void loadPayments() {
    addSubscription(BasePresenter.apiService.getJsdInfo(GlobalState.storeId, GlobalState.currentUser.userid),
        new ResultSubscriber<List<PaymentBean>>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(String code, String msg, List<PaymentBean> paymentBeans) {
            // The whole list replaces whatever the view showed before.
            view.showPayments(paymentBeans);
          }

          @Override
          public void onFailure(String code, String msg) {
            // The view's showToastMessage also stops the refresh spinner.
            view.showToastMessage(msg);
          }
        });
  }
}
