/*
 * Makes the screen's two server calls, both scoped to the store id in GlobalState. updateDiffQty
 * submits a quantity for one goods id and shows the server's message as a toast on success and on
 * failure. loadGoods fetches one page for a date and hands it to showGoods, or shows the message
 * and calls showError so the view can undo its paging.
 */
package com.torsabex.order.me.quehuo;

import com.torsabex.order.bean.QuehuoBean;

import java.util.List;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

public class QuehuoPresenter extends BasePresenter<QuehuoView> {
    protected QuehuoPresenter(QuehuoView view) {
        super(view);
    }

    public void updateDiffQty(String gdgid, double amount) {
        addSubscription(BasePresenter.apiService.addGoodsCartQueHuo(GlobalState.storeId, gdgid, amount), new ResultSubscriber<Double>() {
            @Override
            public void onFailure(String retcode, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onSuccess(String retcode, String msg, Double value) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadGoods(String date, int page) {
        addSubscription(BasePresenter.apiService.getDayDiffList(GlobalState.storeId, date, page), new ResultSubscriber<List<QuehuoBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                // The view uses this to clear the first page or roll back its page counter.
                view.showError();
            }

            @Override
            public void onSuccess(String code, String msg, List<QuehuoBean> list) {
                view.showGoods(list);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
