package com.torsabex.order.me.buscard;

import com.torsabex.order.bean.BusCardInfoBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of BusCardPresenter: the queried applications, an accepted application, a failed query.
 */
public interface BusCardView extends BaseView {
    void showCardInfos(List<BusCardInfoBean> infos);

    void onApplySuccess(String message);

    void stopRefreshing();
}
