/*
 * Callback through which PaymentPresenter delivers loaded settlement records to its screen.
 */
package com.torsabex.order.me.payment;

import app.base.BaseView;

import com.torsabex.order.bean.PaymentBean;

import java.util.List;

public interface PaymentView extends BaseView {

  void showPayments(List<PaymentBean> paymentBeanList);
}
