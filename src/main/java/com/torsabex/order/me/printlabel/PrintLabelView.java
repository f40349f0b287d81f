/*
 * Adds to BaseView the callback that delivers loaded price labels to the screen.
 */
package com.torsabex.order.me.printlabel;

import com.torsabex.order.bean.PrintLabelBean;

import java.util.List;

import app.base.BaseView;

public interface PrintLabelView extends BaseView {
    void showLabels(List<PrintLabelBean> data);
}
