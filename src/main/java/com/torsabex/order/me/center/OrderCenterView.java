/*
 * Contract the order-list presenter uses to deliver fetched orders; toasts come from BaseView.
 */
package com.torsabex.order.me.center;

import com.torsabex.order.bean.OrderBean;

import java.util.List;

import app.base.BaseView;

public interface OrderCenterView extends BaseView {

  /**
   * 显示我的订单
   * @param list 订单列表
   */
  void showOrders(List<OrderBean> list);
}
