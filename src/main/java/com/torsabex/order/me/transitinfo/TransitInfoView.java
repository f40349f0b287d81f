package com.torsabex.order.me.transitinfo;

import com.torsabex.order.bean.TransitInfoBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of TransitInfoPresenter: the fund details of one recharge, then the end of the request.
 */
public interface TransitInfoView extends BaseView {
    void showTransitInfos(List<TransitInfoBean> infos);

    void onRequestFinished();
}
