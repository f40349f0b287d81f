/*
 * Receives a loaded page of goods or a load failure from the presenter.
 */
package com.torsabex.order.me.quehuo;

import com.torsabex.order.bean.QuehuoBean;

import java.util.List;

import app.base.BaseView;

public interface QuehuoView extends BaseView {
    void showGoods(List<QuehuoBean> goods);

    void showError();
}
