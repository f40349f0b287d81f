/*
 * Callback the detail presenter uses to hand a loaded list of rows to the screen.
 */
package com.torsabex.order.me.baosun.order.detail;

import com.torsabex.order.bean.BaoSunOderDetailBean;

import java.util.List;

import app.base.BaseView;

public interface BaoSunOrderDetailView extends BaseView {
    void showOrderDetails(List<BaoSunOderDetailBean> details);
}
