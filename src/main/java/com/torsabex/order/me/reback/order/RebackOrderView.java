/*
 * View contract for the return-order list; showOrders receives one fetched page.
 */
package com.torsabex.order.me.reback.order;

import com.torsabex.order.bean.RebackOrderBean;

import java.util.List;

import app.base.BaseView;

public interface RebackOrderView extends BaseView {
    void showOrders(List<RebackOrderBean> orders);
}
