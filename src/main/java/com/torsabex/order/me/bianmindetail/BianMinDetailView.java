package com.torsabex.order.me.bianmindetail;

import com.torsabex.order.bean.BianMinDetailBean;
import com.torsabex.order.bean.BianMinTypeBean;

import java.util.List;

import app.base.BaseView;

/**
 * For each detail load, the presenter calls exactly one of showDetails and onLoadFailed.
 */
public interface BianMinDetailView extends BaseView {
    void showDetails(List<BianMinDetailBean> details);

    void showTypes(List<BianMinTypeBean> types);

    void onLoadFailed();
}
