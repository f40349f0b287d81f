/*
 * Screen contract that receives the loaded service phone list from the presenter.
 */
package com.torsabex.order.me.phone;

import com.torsabex.order.bean.ServicePhoneBean;

import java.util.List;

import app.base.BaseView;

public interface ServicePhoneView extends BaseView {
    void showPhones(List<ServicePhoneBean> result);
}
