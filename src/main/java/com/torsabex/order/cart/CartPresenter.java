/*
 * Drives the cart screen for the store in GlobalState.storeId: each public method sends one
 * apiService request through addSubscription and routes the outcome to the CartView given to the
 * constructor. Only loading the list brackets its request with showLoading and hideLoading.
 * Removal, count changes and price calculation report errors as toast messages instead. The store
 * id is read when each request is built, so changing GlobalState.storeId affects only later calls.
 */
package com.torsabex.order.cart;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.ShoppingCartBean;

import java.util.List;

/**
 * Cart list, removal, count changes and total price for GlobalState.storeId, reported to
 * CartView.
 */
public class CartPresenter extends BasePresenter<CartView> {
    /**
     * The view handed to BasePresenter is the one every callback below reports to.
     */
    protected CartPresenter(CartView view) {
        super(view);
    }

    /**
     * 加载购物车订单
     */
    public void loadCartList() {
        // The indicator is shown before the request is subscribed, and onFinish below hides it.
        view.showLoading();
        addSubscription(apiService.getDraftGoodsById(GlobalState.storeId, ""),
                new ResultSubscriber<List<ShoppingCartBean>>() {
                    @Override
                    public void onSuccess(String status, String message, List<ShoppingCartBean> data) {
                        // The server's list goes to the view as received, with no filtering or
                        // sorting here.
                        view.showCartList(data);
                    }

                    @Override
                    public void onFailure(String status, String message) {
                        // Status and message are dropped, so the view gets only a signal to show
                        // its error state.
                        view.showLoadError();
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 移除购物车订单项
     *
     * @param cartId 购物车订单项 ID
     */
    public void removeCartItem(final String cartId) {
        addSubscription(apiService.deleteDraftGoods(GlobalState.storeId, cartId),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String status, String message, HttpResult data) {
                        // The view learns of the removal only after the server accepts it; on
                        // failure the item stays and only the message appears.
                        view.showToastMessage(message);
                        view.onItemRemoved();
                    }

                    @Override
                    public void onFailure(String status, String message) {
                        view.showToastMessage(message);
                    }

                    // Nothing to undo here, since removal shows no loading indicator.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 修改购物车列表项商品数量
     *
     * @param cartId 购物车数据项 ID
     * @param size   新的商品数量
     */
    public void updateItemCount(final String cartId, final int size) {
        addSubscription(apiService.changeDraftGoodsChecked(GlobalState.storeId, cartId, size),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String status, String message, HttpResult data) {
                        // The cartId and size captured from the call are echoed back so the view
                        // can change just that row; for example, cartId "7" with size 3 sets that
                        // row to 3 only after success.
                        view.onItemCountUpdated(cartId, size);
                    }

                    @Override
                    public void onFailure(String status, String message) {
                        // The view is not told the count on failure, so it keeps what it showed
                        // before the request.
                        view.showToastMessage(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 计算总价
     *
     * @param shoppingCartIds 购物车 ID 字符串
     */
    public void calculateTotalPrice(final String shoppingCartIds, double price, double totalTimes) {
        // The price and totalTimes arguments go to the server unchanged, and the total shown comes
        // from the server's answer rather than local arithmetic.
        addSubscription(apiService.addGoodsCart(GlobalState.storeId, shoppingCartIds, price, totalTimes),
                new ResultSubscriber<Double>() {
                    @Override
                    public void onSuccess(String status, String message, Double data) {
                        // shoppingCartIds is passed back with the total so the view can match the
                        // answer to the selection it asked about.
                        view.showTotalPrice(shoppingCartIds, data);
                    }

                    @Override
                    public void onFailure(String status, String message) {
                        view.showToastMessage(message);
                        // On failure the view gets the toast and a separate onCalculateFailed
                        // signal.
                        view.onCalculateFailed();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
