/*
 * The callbacks the presenter invokes on the return-cart screen after its requests, alongside
 * BaseView's loading and message methods.
 */
package com.torsabex.order.me.recall.cart;

import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import app.base.BaseView;

public interface RecallCartView extends BaseView {
    void refreshItem();

    void clearItems();

    void setItems(List<RebackCartBean> items);

    void onCartCleared();

    void onRecallDone();

    void onQuantityUpdated();
}
