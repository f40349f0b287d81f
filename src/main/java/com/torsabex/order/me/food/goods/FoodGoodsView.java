/*
 * Callbacks through which FoodGoodsPresenter hands category lists, goods lists, goods-load
 * failures and order-submit success to the screen.
 */
package com.torsabex.order.me.food.goods;

import com.torsabex.order.bean.FoodBean;
import com.torsabex.order.bean.FoodTypeBean;

import java.util.List;

import app.base.BaseView;

public interface FoodGoodsView extends BaseView {
    void onFoodsError();

    void showFoodTypes(List<FoodTypeBean> beans);

    void onSubmitSuccess();

    void showFoods(List<FoodBean> beans);
}
