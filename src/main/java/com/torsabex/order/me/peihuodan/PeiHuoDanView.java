/*
 * The two callbacks through which the presenter gives the activity a loaded list or an empty
 * result.
 */
package com.torsabex.order.me.peihuodan;

import com.torsabex.order.bean.PeiHuoDanBean;

import java.util.List;

import app.base.BaseView;

public interface PeiHuoDanView extends BaseView {
    void showItems(List<PeiHuoDanBean> items);

    void showEmpty();
}
