/*
 * Drives the cart screen through four requests: loading the cart list, deleting a cart, a second
 * deletion that goes through commitRebackCartH6List, and changing an item's quantity. Each call
 * registers its ResultSubscriber with addSubscription and reports back only through CartView
 * callbacks. Every onFinish is left empty, so wherever a loading indicator is used it has to be
 * hidden separately in both the success and the failure branch.
 */
package com.torsabex.order.me.rebackh6.cart;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

/**
 * Presenter for the cart screen. Every request sends GlobalState.storeId along with its own
 * arguments.
 */
public class CartPresenter extends BasePresenter<CartView> {

    protected CartPresenter(CartView view) {
        super(view);
    }

    /**
     * Shows the loading indicator first and hides it on both outcomes; a failure passes no message
     * to the view, only onCartLoadFailed.
     */
    public void loadCartList() {
        view.showLoading();
        addSubscription(apiService.getRebackCartH6(
                GlobalState.storeId), new ResultSubscriber<List<RebackCartBean>>() {

            @Override
            public void onSuccess(String errcode, String errmsg, List<RebackCartBean> data) {
                view.hideLoading();
                view.showCartList(data);
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.hideLoading();
                view.onCartLoadFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Runs without a loading indicator. The server's errmsg is toasted on both outcomes, and
     * onCartDeleted fires only on success so the view can refresh.
     */
    public void deleteCart(String cartId) {
        addSubscription(apiService.deleteRebackCartH6(
                GlobalState.storeId, cartId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String errcode, String errmsg, HttpResult result) {
                view.showToastMessage(errmsg);
                view.onCartDeleted();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.showToastMessage(errmsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike deleteCart, this blocks the screen with the loading indicator, which both branches
     * must hide because onFinish does nothing.
     */
    public void deleteCartItem(String cartId) {
        view.showLoading();
        addSubscription(apiService.commitRebackCartH6List(
                GlobalState.storeId, cartId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String errcode, String errmsg, HttpResult result) {
                view.showToastMessage(errmsg);
                view.hideLoading();
                view.onCartItemDeleted();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.hideLoading();
                view.showToastMessage(errmsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the quantity as given, with no range check here. Success only calls onQuantityUpdated
     * with no toast, while failure toasts errmsg and calls onQuantityUpdateFailed so the view can
     * react.
     */
    public void updateCartQuantity(String cartId, int quantity) {
        addSubscription(apiService.updateRebackCart(
                GlobalState.storeId, cartId, quantity), new ResultSubscriber<HttpResult>() {


            @Override
            public void onSuccess(String errcode, String errmsg, HttpResult result) {
                view.onQuantityUpdated();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.showToastMessage(errmsg);
                view.onQuantityUpdateFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
