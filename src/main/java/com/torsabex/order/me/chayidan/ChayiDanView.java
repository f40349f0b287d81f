/*
 * Callbacks ChayiDanPresenter uses to hand the order list, or its absence, back to the screen.
 */
package com.torsabex.order.me.chayidan;

import com.torsabex.order.bean.ChayiBean;

import java.util.List;

import app.base.BaseView;

public interface ChayiDanView extends BaseView {

    void showOrders(List<ChayiBean> orders);

    void showEmpty();
}
