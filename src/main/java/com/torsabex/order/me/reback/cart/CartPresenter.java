/*
 * Sends the return-cart requests (load, change quantity, remove, submit) through apiService and
 * turns each result into calls on CartView. Each public method registers one subscription with
 * addSubscription and handles it in an anonymous ResultSubscriber. None of these subscribers does
 * anything in onFinish, so the success and failure callbacks manage the loading indicator
 * themselves. Only loading and submitting show that indicator.
 */
package com.torsabex.order.me.reback.cart;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Presenter for the return cart. Each request reads GlobalState.storeId when it is sent, not
 * when the presenter is built.
 */
public class CartPresenter extends BasePresenter<CartView> {

    protected CartPresenter(CartView view) {
        super(view);
    }

    /**
     * Hides the loading indicator in both onSuccess and onFailure before notifying the view. On
     * success the whole returned list goes to showRebackCarts.
     */
    public void loadRebackCarts() {
        view.showLoading();
        addSubscription(apiService.getRebackCart(GlobalState.storeId), new ResultSubscriber<List<RebackCartBean>>() {
            @Override
            public void onSuccess(String errCode, String errInfo, List<RebackCartBean> carts) {
                view.hideLoading();
                view.showRebackCarts(carts);
            }

            @Override
            public void onFailure(String errCode, String errInfo) {
                view.hideLoading();
                view.onLoadFailed();
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Shows no loading indicator. On failure errInfo is toasted before onQuantityUpdateFailed; on
     * success only onQuantityUpdated is called, with no message.
     */
    public void updateQuantity(String cartId, int quantity) {
        addSubscription(apiService.updateRebackCart(GlobalState.storeId, cartId, quantity),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String errCode, String errInfo, HttpResult httpResult) {
                        view.onQuantityUpdated();
                    }

                    @Override
                    public void onFailure(String errCode, String errInfo) {
                        view.showToastMessage(errInfo);
                        view.onQuantityUpdateFailed();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * errInfo is toasted on both outcomes, and only success calls onRemoveSucceeded.
     */
    public void removeCart(String cartId) {
        addSubscription(apiService.deleteRebackGoods(GlobalState.storeId, cartId),
                new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String errCode, String errInfo, HttpResult result) {
                view.showToastMessage(errInfo);
                view.onRemoveSucceeded();
            }

            @Override
            public void onFailure(String errCode, String errInfo) {
                view.showToastMessage(errInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * On success the message is toasted before the indicator is hidden and onSubmitSucceeded is
     * called. Failure only hides the indicator and toasts, with no further callback.
     */
    public void submitReback(String cartId) {
        view.showLoading();
        addSubscription(apiService.commitRebackCartList(GlobalState.storeId, cartId),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String errCode, String errInfo, HttpResult result) {
                        view.showToastMessage(errInfo);
                        view.hideLoading();
                        view.onSubmitSucceeded();
                    }

                    @Override
                    public void onFailure(String errCode, String errInfo) {
                        view.hideLoading();
                        view.showToastMessage(errInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
