package com.torsabex.order.me.instructor.detail;

import com.torsabex.order.bean.InstructorOrderDetailBean;

import java.util.List;

import app.base.BaseView;

public interface InstructorCartView extends BaseView {

    void clearItems();

    void showItems(List<InstructorOrderDetailBean> response);

    void reloadItems();

    /**
     * goodId names the goods that the answer is for.
     */
    void onQtyUpdated(String goodId, double response);

    void refreshItem();
}
