/*
 * Callback through which OrderPresenter passes the fetched order list to the screen.
 */
package com.torsabex.order.me.baosun.order;

import com.torsabex.order.bean.BaoSunOrderBean;

import java.util.List;

import app.base.BaseView;

public interface OrderView extends BaseView {

    void showOrders(List<BaoSunOrderBean> orders);
}
