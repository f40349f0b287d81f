/*
 * Screen side of the detail flow: receives the line items of one recall order.
 */
package com.torsabex.order.me.recall.order.detail;

import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

import app.base.BaseView;

public interface RecallOrderDetailView extends BaseView {

    void showDetails(List<RebakOrderDetailBean> details);

}
