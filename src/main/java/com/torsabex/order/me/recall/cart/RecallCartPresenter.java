/*
 * Sends the return-cart requests and reports each outcome to the view. Each method wraps its API
 * call in addSubscription with a ResultSubscriber whose success and failure callbacks call view
 * methods. Only loadCart and commitRecall show the loading indicator, and both hide it on either
 * outcome. deleteItem and updateQuantity only report a message or trigger a refresh. A successful
 * delete or commit leads the fragment to call loadCart again, so the list is always rebuilt from
 * the server after those changes.
 */
package com.torsabex.order.me.recall.cart;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackCartBean;

import java.util.List;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

/**
 * Issues the recall cart requests, each scoped by GlobalState.storeId, and reports results to
 * the view.
 */
public class RecallCartPresenter extends BasePresenter<RecallCartView> {

    protected RecallCartPresenter(RecallCartView view) {
        super(view);
    }

    /**
     * cartIds is the comma-joined string built by the fragment. On success the server message is
     * shown and the view reloads the cart; on failure the list is left as it is.
     */
    public void deleteItem(String cartIds) {
        addSubscription(apiService.deleteRecallCart(GlobalState.storeId, cartIds),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String message, HttpResult data) {
                        view.showToastMessage(message);
                        view.onCartCleared();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        view.showToastMessage(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    public void loadCart() {
        view.showLoading();
        addSubscription(apiService.getRecallCart(GlobalState.storeId),
                new ResultSubscriber<List<RebackCartBean>>() {
                    @Override
                    public void onSuccess(String code, String message, List<RebackCartBean> data) {
                        view.hideLoading();
                        // The server list replaces the fragment's rows in place.
                        view.setItems(data);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        view.hideLoading();
                        // A failed load empties the screen instead of keeping the previous rows.
                        view.clearItems();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    public void commitRecall(String cartIds) {
        view.showLoading();
        addSubscription(apiService.commitRecallCart(GlobalState.storeId, cartIds),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String message, HttpResult data) {
                        // The message is shown before the loading indicator is hidden and the view
                        // reloads.
                        view.showToastMessage(message);
                        view.hideLoading();
                        view.onRecallDone();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * No loading indicator is shown. Success lets the view apply its pending amount, and failure
     * shows the message and redraws the row from its unchanged qty.
     */
    public void updateQuantity(String cartId, int quantity) {
        addSubscription(apiService.updateRecallCartQty(GlobalState.storeId, cartId, quantity),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String message, HttpResult data) {
                        view.onQuantityUpdated();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        view.showToastMessage(message);
                        view.refreshItem();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
