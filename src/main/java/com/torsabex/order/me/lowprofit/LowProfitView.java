/*
 * Callbacks through which the presenter delivers a loaded page or reports a failed load.
 */
package com.torsabex.order.me.lowprofit;

import com.torsabex.order.bean.LowProfitBean;

import java.util.List;

import app.base.BaseView;

public interface LowProfitView extends BaseView {

    void showLowProfits(List<LowProfitBean> lowProfitBeans);

    void onLoadFailed();
}
