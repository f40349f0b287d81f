/*
 * Makes the return-goods screen's two network calls and reports their results through
 * RebackGoodsView. Both send GlobalState.storeId and register through addSubscription. onFinish is
 * empty, so the view hears only success or failure.
 */
package com.torsabex.order.me.reback.goods;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

import app.base.BasePresenter;

import app.util.GlobalState;

import api.ResultSubscriber;

public class RebackGoodsPresenter extends BasePresenter<RebackGoodsView> {
    protected RebackGoodsPresenter(RebackGoodsView view) {
        super(view);
    }

    /**
     * num is the change in count, not the new total; reason is the chosen code and may be empty.
     */
    public void submitReback(String gdgid, int num, String reason) {
        addSubscription(apiService.addRebackGoods(GlobalState.storeId, gdgid, num, reason),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onFailure(String code, String errMsg) {
                        // On failure the message is shown and nothing else happens. The bean keeps
                        // the new num the fragment already set, and the pending row is not
                        // cleared.
                        view.showToastMessage(errMsg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String code, String msg, HttpResult empty) {
                        // Tells the view to apply its recorded pending count.
                        view.onCartCountUpdated();
                    }
                });
    }

    /**
     * pageNum is 1-based, as the fragment keeps it.
     */
    public void loadRebackGoods(String keyword, int pageNum) {
        addSubscription(apiService.queryRebackGoods(GlobalState.storeId, keyword, pageNum),
                new ResultSubscriber<List<RebackGoodsBean>>() {
                    @Override
                    public void onFailure(String code, String errMsg) {
                        view.showToastMessage(errMsg);
                        // onLoadFailed also runs, so the spinners stop and the page number is
                        // restored.
                        view.onLoadFailed();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String code, String msg, List<RebackGoodsBean> items) {
                        view.onListLoaded(items);
                    }
                });
    }
}
