/*
 * Callbacks CartPresenter uses to hand request results back to the cart page, alongside the
 * loading and toast methods from BaseView.
 */
package com.torsabex.order.me.baosun.cart;

import com.torsabex.order.bean.BaoSunCartBean;

import java.util.List;

import app.base.BaseView;

public interface CartView extends BaseView {

    void onCartLoaded(List<BaoSunCartBean> cart);

    void onCartEmpty();

    void onReportSubmitted();

    void onAmountUpdated();

    void onAmountRollback();

    void onItemDeleted();
}
