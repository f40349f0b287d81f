/*
 * Screen side of the list flow: receives one loaded page of recall orders.
 */
package com.torsabex.order.me.recall.order;

import com.torsabex.order.bean.RebackOrderBean;

import java.util.List;

import app.base.BaseView;

public interface RecallOrderView extends BaseView {

    void showOrders(List<RebackOrderBean> orders);

}
