package com.torsabex.order.me.transit;

import com.torsabex.order.bean.TransitListBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of TransitQueryPresenter; both end the refresh.
 */
public interface TransitQueryView extends BaseView {
    void onRequestFailed();

    void showTransitList(List<TransitListBean> transitList);
}
