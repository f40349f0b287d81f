/*
 * Contract for delivering an order's lines to the detail screen; loading and toasts come from
 * BaseView.
 */
package com.torsabex.order.me.center.detail;

import com.torsabex.order.bean.OrderDetailBean;

import java.util.List;

import app.base.BaseView;

public interface OrderDetailView extends BaseView{

  void showOrderDetails(List<OrderDetailBean> details);
}
