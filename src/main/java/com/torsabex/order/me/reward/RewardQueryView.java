/*
 * Callbacks RewardQueryPresenter uses to deliver goods and type results, or their failures, to the
 * reward goods screen.
 */
package com.torsabex.order.me.reward;

import app.base.BaseView;

import com.torsabex.order.bean.RewardGoodsBean;
import com.torsabex.order.bean.RewardTypeBean;

import java.util.List;

public interface RewardQueryView extends BaseView {
    void showGoods(List<RewardGoodsBean> beans);
    void showGoodsLoadFailed();
    void onTypeLoadFailed();
    void showTypes(List<RewardTypeBean> list);
}
