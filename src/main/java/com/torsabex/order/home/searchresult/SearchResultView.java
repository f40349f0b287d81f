package com.torsabex.order.home.searchresult;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.StockAdjustBean;

import java.util.List;

import app.base.BaseView;

/**
 * <p>描述：搜索结果视图</p>
 *
 */

public interface SearchResultView extends BaseView {
    void showGoods(List<GoodsBean> list);

    void onLoadFailed();

    /**
     * qty is the cart total of goods gid, which is 0 after a removal.
     */
    void updateCartCount(String gid, double qty);

    void showStockAdjust(StockAdjustBean data);
}
