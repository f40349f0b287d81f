/*
 * Callbacks CartPresenter uses to report each cart request's outcome, beside the loading and toast
 * methods inherited from BaseView.
 */
package com.torsabex.order.me.reback.cart;

import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import app.base.BaseView;

public interface CartView extends BaseView {

    void showRebackCarts(List<RebackCartBean> carts);

    void onQuantityUpdated();

    void onQuantityUpdateFailed();

    void onRemoveSucceeded();

    void onSubmitSucceeded();

    void onLoadFailed();
}
