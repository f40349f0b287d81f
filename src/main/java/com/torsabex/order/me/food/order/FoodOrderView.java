/*
 * The one callback FoodOrderPresenter adds beyond BaseView, used to hand over a loaded order list.
 */
package com.torsabex.order.me.food.order;

import com.torsabex.order.bean.OrderBean;

import java.util.List;

import app.base.BaseView;

public interface FoodOrderView extends BaseView {

    void showOrders(List<OrderBean> beans);
}
