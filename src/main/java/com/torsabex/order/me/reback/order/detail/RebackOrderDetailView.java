/*
 * View contract for the order detail screen; showDetails receives all lines at once.
 */
package com.torsabex.order.me.reback.order.detail;

import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

import app.base.BaseView;

public interface RebackOrderDetailView extends BaseView{
    void showDetails(List<RebakOrderDetailBean> details);
}
