/*
 * Callbacks the presenter uses to hand a loaded sales list or a failure to the screen.
 */
package com.torsabex.order.me.storedailysale;

import com.torsabex.order.bean.StoreDailySaleBean;

import java.util.List;

import app.base.BaseView;

public interface StoreDailySaleView extends BaseView {
    void showSales(List<StoreDailySaleBean> sales);
    void onLoadFailed();
}
