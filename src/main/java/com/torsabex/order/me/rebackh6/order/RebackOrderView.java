/*
 * Contract the presenter uses to hand a page of loaded return orders back.
 */
package com.torsabex.order.me.rebackh6.order;

import com.torsabex.order.bean.RebackOrderH6Bean;

import java.util.List;

import app.base.BaseView;

public interface RebackOrderView extends BaseView {

    void showOrders(List<RebackOrderH6Bean> orders);

}
