/*
 * Callbacks through which CartPresenter reports the cart list, removals, count changes and
 * server-computed totals to the screen.
 */
package com.torsabex.order.cart;

import app.base.BaseView;

import com.torsabex.order.bean.ShoppingCartBean;

import java.util.List;

public interface CartView extends BaseView {
    void showCartList(List<ShoppingCartBean> data);

    void showLoadError();

    void onItemRemoved();

    void onItemCountUpdated(String addId, int bookCount);

    /**
     * gdgid names the goods that the answer is for.
     */
    void showTotalPrice(String gdgid, double totalPrice);

    void onCalculateFailed();
}
