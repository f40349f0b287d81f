/*
 * Callback CYDDetailPresenter uses to deliver an order's detail lines to the screen.
 */
package com.torsabex.order.me.chayidan.detail;

import com.torsabex.order.bean.ChayiDetailBean;

import java.util.List;

import app.base.BaseView;

public interface CYDDetailView extends BaseView {
    void showDetails(List<ChayiDetailBean> details);
}
