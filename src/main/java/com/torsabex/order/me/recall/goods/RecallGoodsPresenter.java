/*
 * Sends the screen's two network requests and passes the results back to the view. Each request is
 * registered through addSubscription. Its subscriber turns success into one view callback and
 * failure into a toast, and onFinish does nothing in either case.
 */
package com.torsabex.order.me.recall.goods;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RecallGoodsBean;

import java.util.List;

import app.base.BasePresenter;

import app.util.GlobalState;

import api.ResultSubscriber;

/**
 * Loads recall goods and updates cart amounts, both scoped by GlobalState.storeId.
 */
public class RecallGoodsPresenter extends BasePresenter<RecallGoodsView> {

    protected RecallGoodsPresenter(RecallGoodsView view) {
        super(view);
    }

    public void updateCartNum(String goodsId, int cartNum) {
        addSubscription(BasePresenter.apiService.addRecallGoods(GlobalState.storeId, goodsId, cartNum),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String msg, HttpResult httpResult) {
                        // The reply carries no count, so the view applies the value it stored when
                        // the edit was made.
                        view.onCartNumUpdated();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the view only gets a message, and its list data keeps the
                        // previous count.
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void loadRecallGoods() {
        addSubscription(BasePresenter.apiService.getRecallGoodsList(GlobalState.storeId), new ResultSubscriber<List<RecallGoodsBean>>() {
            @Override
            public void onSuccess(String code, String msg, List<RecallGoodsBean> recallGoodsBeen) {
                view.showGoods(recallGoodsBeen);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                // After a failed load the list is emptied instead of being left with stale rows.
                view.onGoodsLoadFailed();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
