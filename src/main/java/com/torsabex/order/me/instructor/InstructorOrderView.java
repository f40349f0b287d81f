/*
 * Screen contract that receives the instructor order list once the presenter has loaded it.
 */
package com.torsabex.order.me.instructor;

import com.torsabex.order.bean.InstructorOrderBean;

import java.util.List;

import app.base.BaseView;

public interface InstructorOrderView extends BaseView {

    void showOrders(List<InstructorOrderBean> response);
}
