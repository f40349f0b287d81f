/*
 * Runs the instructor cart's network calls for the store in GlobalState.storeId and reports each
 * outcome to InstructorCartView. A delete or a load changes the whole list, through a full reload
 * or a clear. A quantity update reports its result for one goods id so the view can patch a single
 * row.
 */
package com.torsabex.order.me.instructor.detail;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.InstructorOrderDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class InstructorCartPresenter extends BasePresenter<InstructorCartView> {

    protected InstructorCartPresenter(InstructorCartView view) {
        super(view);
    }

    /**
     * id is either one gdgid or the quoted, comma-joined list built for a multi-delete. On success
     * the whole list is fetched again.
     */
    public void deleteItem(String id) {
        addSubscription(BasePresenter.apiService.deleteInstructorOrderGoods(GlobalState.storeId, id), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String message, HttpResult response) {
                view.showToastMessage(message);
                view.reloadItems();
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

    public void loadCartItems(String orderId) {
        view.showLoading();
        // A failed load empties the list rather than keeping stale rows, and hideLoading is placed
        // in onFinish.
        addSubscription(BasePresenter.apiService.getInstructorOrderDetail(GlobalState.storeId, orderId), new ResultSubscriber<List<InstructorOrderDetailBean>>() {
            @Override
            public void onSuccess(String code, String message, List<InstructorOrderDetailBean> response) {
                view.showItems(response);
            }

            @Override
            public void onFailure(String code, String message) {
                view.clearItems();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * qty is in units and allat1 is that quantity times the unit price. goodId is final so the
     * reply can name its row.
     */
    public void updateQuantity(final String goodId, double qty, double allat1) {
        addSubscription(BasePresenter.apiService.updateInstructorOrderGoods(GlobalState.storeId, goodId, qty, allat1), new ResultSubscriber<Double>() {
            @Override
            public void onSuccess(String code, String message, Double response) {
                view.onQtyUpdated(goodId, response);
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
