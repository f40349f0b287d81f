/*
 * Loads daily sales for the current store over a date range and reports the outcome to a
 * StoreDailySaleView. On failure the server message is shown as a toast before onLoadFailed
 * empties the list. On success the list goes to showSales, and onFinish does nothing.
 */
package com.torsabex.order.me.storedailysale;

import com.torsabex.order.bean.StoreDailySaleBean;

import java.util.List;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

public class StoreDailySalePresenter extends BasePresenter<StoreDailySaleView> {
    protected StoreDailySalePresenter(StoreDailySaleView view) {
        super(view);
    }

    public void loadSales(String startDate, String endDate) {
        // The dates arrive as yyyy-MM-dd strings. GlobalState.storeId is sent as it stands.
        addSubscription(BasePresenter.apiService.getStoreDailySale(GlobalState.storeId, startDate, endDate), new ResultSubscriber<List<StoreDailySaleBean>>() {
            @Override
            public void onFailure(String code, String message) {
                // The toast comes first; onLoadFailed then clears the rows and stops the refresh
                // indicator.
                view.showToastMessage(message);
                view.onLoadFailed();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String dataString, String message, List<StoreDailySaleBean> storeDailySaleBeen) {
                view.showSales(storeDailySaleBeen);
            }
        });
    }
}
