/*
 * Sends the cart's four requests: load, submit, change a quantity, and delete an item. It maps
 * each success or failure onto one CartView callback. Load and submit show and hide the loading
 * indicator; quantity and delete requests do not. The fragment's quantity queue advances only
 * through onAmountUpdated and onAmountRollback, which are called from updateAmount's two outcomes.
 */
package com.torsabex.order.me.baosun.cart;

import com.torsabex.order.bean.BaoSunCartBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

import api.ResultSubscriber;

import app.base.BasePresenter;

import app.util.GlobalState;

/**
 * Every request is scoped to GlobalState.storeId. Results go back to the fragment only through
 * CartView callbacks.
 */
public class CartPresenter extends BasePresenter<CartView> {

    protected CartPresenter(CartView view) {
        super(view);
    }

    public void loadCart() {
        view.showLoading();
        addSubscription(BasePresenter.apiService.getBaoSunDraft(GlobalState.storeId), new ResultSubscriber<List<BaoSunCartBean>>() {
            @Override
            public void onSuccess(String code, String message, List<BaoSunCartBean> result) {
                view.hideLoading();
                view.onCartLoaded(result);
            }

            @Override
            public void onFailure(String code, String message) {
                view.hideLoading();
                // A failed load is shown as an empty cart, so the fragment clears its list.
                view.onCartEmpty();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void submitReport() {
        view.showLoading();
        addSubscription(BasePresenter.apiService.submitBreakage(GlobalState.storeId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String message, HttpResult result) {
                // The server message is shown on both success and failure.
                view.showToastMessage(message);
                view.hideLoading();
                view.onReportSubmitted();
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

    public void updateAmount(String cartId, int amount, int goodsId, double price) {
        // Also sends the current user's id, so GlobalState.currentUser must be set before any
        // quantity change.
        addSubscription(BasePresenter.apiService.updateBreakageDraft(GlobalState.storeId, GlobalState.currentUser.userid, cartId, amount, goodsId, price), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String message, HttpResult result) {
                view.onAmountUpdated();
            }

            @Override
            public void onFailure(String code, String message) {
                view.showToastMessage(message);
                // The message is shown before the rollback, and the rollback lets the fragment
                // send its next queued change.
                view.onAmountRollback();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void deleteItem(String goodsId) {
        addSubscription(BasePresenter.apiService.deleteBreakageDraft(GlobalState.storeId, goodsId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String message, HttpResult result) {
                view.showToastMessage(message);
                view.onItemDeleted();
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure only shows the message; the fragment's list and remembered row stay as
                // they were.
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
