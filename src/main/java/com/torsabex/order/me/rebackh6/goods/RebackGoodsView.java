/*
 * Callbacks the presenter uses to deliver a goods page, a confirmed submission or a failed load.
 */
package com.torsabex.order.me.rebackh6.goods;

import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

import app.base.BaseView;

public interface RebackGoodsView extends BaseView {
  void showGoodsList(List<RebackGoodsBean> goodsList);

  void updateCartCount();

  void finishLoading();
}
