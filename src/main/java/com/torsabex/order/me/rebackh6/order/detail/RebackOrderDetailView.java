/*
 * View contract for the return order detail screen, receiving the loaded detail list for display.
 */
package com.torsabex.order.me.rebackh6.order.detail;

import com.torsabex.order.bean.RebakOrderDetailH6Bean;

import java.util.List;

import app.base.BaseView;

public interface RebackOrderDetailView extends BaseView {
    void showOrderDetails(List<RebakOrderDetailH6Bean> data);
}
