/*
 * Issues the cart's network calls (load, single-line delete, order commit and quantity update) and
 * turns each outcome into FoodCartView calls. A loading indicator is shown before load, commit and
 * update, but not before delete.
 */
package com.torsabex.order.me.food.cart;

import com.torsabex.order.bean.FoodCartBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

import app.base.BasePresenter;

import app.util.GlobalState;

import api.ResultSubscriber;

/**
 * Every request is scoped by GlobalState.storeId; results are reported back through the view
 * callbacks.
 */
public class FoodCartPresenter extends BasePresenter<FoodCartView> {

    protected FoodCartPresenter(FoodCartView view) {
        super(view);
    }

    public void deleteItem(String goodsId) {
        // On success this calls onCommitSuccess, which reloads the cart and posts
        // CartRefreshEvent.
        addSubscription(BasePresenter.apiService.deleteAll(GlobalState.storeId, goodsId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String resultKey, String message, HttpResult httpResult) {
                view.showToastMessage(message);
                view.onCommitSuccess();
            }

            @Override
            public void onFailure(String resultKey, String message) {
                view.showToastMessage(message);
            }

            // No loading indicator was shown for this call, so nothing is hidden here.
            @Override
            public void onFinish() {

            }
        });
    }

    public void loadCart() {
        view.showLoading();
        addSubscription(BasePresenter.apiService.getXsGoodsCartList(GlobalState.storeId), new ResultSubscriber<List<FoodCartBean>>() {
            @Override
            public void onSuccess(String resultKey, String message, List<FoodCartBean> foodCartBeen) {
                view.setItems(foodCartBeen);
            }

            @Override
            public void onFailure(String resultKey, String message) {
                // A failed load empties the list, so the page shows an empty cart rather than
                // stale lines.
                view.clearItems();
            }

            @Override
            public void onFinish() {
                // hideLoading sits here rather than in either result branch.
                view.hideLoading();
            }
        });
    }


    public void commitOrder() {
        view.showLoading();
        addSubscription(BasePresenter.apiService.submitXsOrder(GlobalState.storeId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String resultKey, String message, HttpResult o) {
                // onFinish is empty for this call, so both branches hide the loading indicator
                // themselves.
                view.hideLoading();
                view.showToastMessage(message);
                // onDeleteSuccess reloads the cart and posts PageSwitchEvent, which moves
                // FoodActivity to its last page.
                view.onDeleteSuccess();
            }

            @Override
            public void onFailure(String resultKey, String message) {
                view.hideLoading();
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * amount already arrives in base units (packs times pack size), and unit is forwarded to
     * addXsGoods unchanged.
     */
    public void updateAmount(String goodsId, int amount, double unit) {
        view.showLoading();
        addSubscription(BasePresenter.apiService.addXsGoods(GlobalState.storeId, goodsId, amount, unit), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String resultKey, String message, HttpResult httpResult) {
                view.onAmountUpdated();
            }

            @Override
            public void onFailure(String resultKey, String message) {
                view.showToastMessage(message);
                // When the change is refused, the row is redrawn from its unchanged bean; on
                // success, the fragment applies the stored new quantity instead.
                view.onItemUpdated();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
