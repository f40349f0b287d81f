/*
 * Callbacks the return-goods presenter uses to report list loads, load failures and accepted count
 * submissions to the screen.
 */
package com.torsabex.order.me.reback.goods;

import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

import app.base.BaseView;

public interface RebackGoodsView extends BaseView {
    void onLoadFailed();

    void onCartCountUpdated();

    void onListLoaded(List<RebackGoodsBean> list);
}
