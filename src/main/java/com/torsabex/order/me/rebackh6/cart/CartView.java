/*
 * Callbacks CartPresenter uses to deliver the cart list and to report how loading, deleting and
 * quantity changes ended.
 */
package com.torsabex.order.me.rebackh6.cart;

import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import app.base.BaseView;

public interface CartView extends BaseView {
    void onCartDeleted();

    void showCartList(List<RebackCartBean> data);

    void onCartLoadFailed();

    void onCartItemDeleted();

    void onQuantityUpdated();

    void onQuantityUpdateFailed();
}
