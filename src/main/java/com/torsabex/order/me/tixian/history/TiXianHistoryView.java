/*
 * Callbacks that TiXianHistoryPresenter uses to show the records it loaded or an empty list.
 */
package com.torsabex.order.me.tixian.history;

import com.torsabex.order.bean.TiXianHistoryBean;

import java.util.List;

import app.base.BaseView;

public interface TiXianHistoryView extends BaseView {
    void showHistory(List<TiXianHistoryBean> histories);

    void showEmpty();
}
