/*
 * Callbacks the detail presenter makes: goods list, failed load, money amount and stock adjustment
 * result.
 */
package com.torsabex.order.home.detail;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.StockAdjustBean;

import java.util.List;

import app.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void showGoods(List<GoodsBean> goods);
    void showLoadFailed();
    void showMoney(double money);
    void showAdjustResult(StockAdjustBean bean);
}
