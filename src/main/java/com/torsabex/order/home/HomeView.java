package com.torsabex.order.home;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.GoodsTypeBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks HomePresenter uses to hand results to the home screen.
 */
public interface HomeView extends BaseView {
    /**
     * Receives 0 after a balance request succeeds. gid names the goods that the answer is for.
     */
    void showMoney(String gid, double showMoney);
    void showGoods(List<GoodsBean> goods);

    void showSubTypes(List<GoodsTypeBean> subTypes);

    void showTopTypes(List<GoodsTypeBean> topTypes);

    void showLoadFailed();
}
