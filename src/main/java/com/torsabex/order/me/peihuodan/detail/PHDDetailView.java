/*
 * Screen contract for the detail presenter: it receives the loaded lines and a signal that a
 * submit succeeded.
 */
package com.torsabex.order.me.peihuodan.detail;

import com.torsabex.order.bean.PHDDetailBean;

import java.util.List;

import app.base.BaseView;

public interface PHDDetailView extends BaseView {

    void showDetails(List<PHDDetailBean> result,boolean refresh);

    void showSubmitSuccess();
}
