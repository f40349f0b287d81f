/*
 * Makes the search screen's network calls and reports each result to the view. Each method gives
 * addSubscription an apiService observable together with a ResultSubscriber. The subscriber's
 * onSuccess and onFailure then call SearchResultView methods: showGoods, onLoadFailed,
 * updateCartCount or showStockAdjust, with a toast on failure.
 */
package com.torsabex.order.home.searchresult;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.StockAdjustBean;

import java.util.List;

import api.ResultSubscriber;

import app.base.BasePresenter;

import app.util.GlobalState;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    protected SearchResultPresenter(SearchResultView view) {
        super(view);
    }

    public void loadGoods(String searchTitle, int page) {
        // Every request carries GlobalState.storeId along with its own arguments.
        addSubscription(apiService.queryGoodsByQuery(GlobalState.storeId, searchTitle, page), new ResultSubscriber<List<GoodsBean>>() {
            @Override
            public void onFailure(String errCode, String message) {
                view.showToastMessage(message);
                // Lets the activity clear the first page or step the page number back.
                view.onLoadFailed();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String errCode, String message, List<GoodsBean> data) {
                // A list shorter than 20 rows makes the activity turn off load-more.
                view.showGoods(data);
            }
        });
    }

    /**
     * gid is final because the callback uses it to find the row. salesPrice carries whichever
     * price the activity chose, and qty is in units.
     */
    public void addToCart(final String gid, double salesPrice, double qty) {
        addSubscription(apiService.addGoodsCart(GlobalState.storeId, gid, salesPrice, qty), new ResultSubscriber<Double>() {
            @Override
            public void onFailure(String errCode, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {
                // This is the only request here whose onFinish hides the loading indicator.
                view.hideLoading();
            }

            @Override
            public void onSuccess(String errCode, String message, Double data) {
                // data is the item's cart total after adding, and it is applied to that item's
                // row.
                view.updateCartCount(gid, data);
            }
        });
    }

    public void removeGoods(final String gid) {
        addSubscription(apiService.deleteDraftGoods(GlobalState.storeId, gid), new ResultSubscriber<HttpResult>() {
            @Override
            public void onFailure(String errCode, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String errCode, String message, HttpResult data) {
                // A removal reports a cart total of 0 for the goods.
                view.updateCartCount(gid, 0);
            }
        });
    }

    /**
     * Sends the new low, high and current values together with the values they replace.
     */
    public void adjustStock(String gid, int low, int high, int cur, int lowinv, int highinv, int curKucun) {
        addSubscription(apiService.adjustGoodsData(GlobalState.storeId, gid, low, high, cur, lowinv, highinv, curKucun), new ResultSubscriber<StockAdjustBean>() {
            @Override
            public void onFailure(String errCode, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String errCode, String message, StockAdjustBean data) {
                // The server's message is shown on success too, before the new values are applied.
                view.showToastMessage(message);
                view.showStockAdjust(data);
            }
        });
    }
}
