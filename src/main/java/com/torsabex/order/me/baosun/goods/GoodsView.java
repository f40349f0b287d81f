package com.torsabex.order.me.baosun.goods;

import app.base.BaseView;

import com.torsabex.order.bean.BaoSunGoods;
import com.torsabex.order.bean.BaoSunGoodsTypeBean;

import java.util.List;

public interface GoodsView extends BaseView {

    void showGoodsTypes(List<BaoSunGoodsTypeBean> goodsTypes);

    void showGoods(List<BaoSunGoods> goods);

    /**
     * Called by GoodsPresenter when the goods list load fails.
     */
    void onLoadFailed();


    /**
     * Receives 0 after a successful submit. goodsId names the goods that the answer is for.
     */
    void showPrice(String goodsId, double price);
}
