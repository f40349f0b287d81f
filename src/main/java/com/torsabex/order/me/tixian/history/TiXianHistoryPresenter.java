/*
 * Runs the history search for TiXianHistoryView: it sends the start and end date strings with
 * GlobalState.storeId and passes the outcome back. On success the view shows the returned records.
 * On failure it shows the server message and an empty list.
 */
package com.torsabex.order.me.tixian.history;

import com.torsabex.order.bean.TiXianHistoryBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class TiXianHistoryPresenter extends BasePresenter<TiXianHistoryView> {
    protected TiXianHistoryPresenter(TiXianHistoryView view) {
        super(view);
    }

    public void searchHistory(String start, String end) {
        addSubscription(BasePresenter.apiService.getTiXianHistory(GlobalState.storeId, start, end), new ResultSubscriber<List<TiXianHistoryBean>>() {
            @Override public void onSuccess(String code, String msg, List<TiXianHistoryBean> histories) {
                view.showHistory(histories);
            }

            // The message is shown first, then the list is cleared and the spinner stopped through
            // showEmpty.
            @Override public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.showEmpty();
            }
        });
    }
}
