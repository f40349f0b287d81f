/*
 * Callbacks FoodCartPresenter uses to replace or clear the cart list and to report commit, delete
 * and quantity-update outcomes.
 */
package com.torsabex.order.me.food.cart;

import com.torsabex.order.bean.FoodCartBean;

import java.util.List;

import app.base.BaseView;

public interface FoodCartView extends BaseView {
    void clearItems();

    void setItems(List<FoodCartBean> items);

    void onCommitSuccess();

    void onDeleteSuccess();

    void onAmountUpdated();

    void onItemUpdated();
}
