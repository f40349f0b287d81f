/*
 * Callbacks through which the presenter hands list results and cart update outcomes to the screen.
 */
package com.torsabex.order.me.recall.goods;

import com.torsabex.order.bean.RecallGoodsBean;

import java.util.List;

import app.base.BaseView;

public interface RecallGoodsView extends BaseView {
    void showGoods(List<RecallGoodsBean> goods);

    void onCartNumUpdated();

    void onGoodsLoadFailed();
}
