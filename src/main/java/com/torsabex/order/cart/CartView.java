package com.torsabex.order.cart;

import app.base.BaseView;

import com.torsabex.order.bean.ShoppingCartBean;

import java.util.List;

public interface CartView extends BaseView {
    void showCartList(List<ShoppingCartBean> data);

    void showLoadError();

    void onItemRemoved();

    /**
     * Called only after the server accepts the count. addId receives the cart id.
     */
    void onItemCountUpdated(String addId, int bookCount);

    void showTotalPrice(double totalPrice);

    void onCalculateFailed();
}
