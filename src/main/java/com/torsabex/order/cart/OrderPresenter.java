/*
 * Runs order requests for the store in GlobalState.storeId and hands the results to OrderView.
 * Loading order info uses showLoading, while cancelling and pricing use showNonCancelableLoading.
 * Each of these requests hides its indicator in onFinish. A successful cancel resets the displayed
 * total to zero, and loading the total shows the value the server returns.
 */
package com.torsabex.order.cart;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.IndentInfoBean;

/**
 * Loads, cancels and prices orders for GlobalState.storeId and reports the results to OrderView.
 */
public class OrderPresenter extends BasePresenter<OrderView> {
    protected OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * 加载订单数据
     */
    public void loadIndentInfo() {
        view.showLoading();
        addSubscription(apiService.getOrderTotal(GlobalState.storeId), new ResultSubscriber<IndentInfoBean>() {

            @Override
            public void onSuccess(String status, String message, IndentInfoBean data) {
                view.showIndentInfo(data);
            }

            @Override
            public void onFailure(String status, String message) {
                // Failure hides the info area instead of showing an error, and status and message
                // are ignored.
                view.hideIndentInfo();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param indentId 订单 ID
     */
    public void cancelOrder(String indentId) {
        // The user is blocked by a non-cancelable indicator until onFinish hides it.
        view.showNonCancelableLoading();
        addSubscription(apiService.commitInstructorOrder(GlobalState.storeId, indentId), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String status, String message, HttpResult data) {
                view.showToastMessage(message);
                // After a successful cancel, the total is set to 0 locally rather than requested
                // again.
                view.showTotalPrice(0d);
            }

            @Override
            public void onFailure(String status, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 计算订单总价
     */
    public void loadTotalPrice() {
        view.showNonCancelableLoading();
        addSubscription(apiService.submitOrder(GlobalState.storeId), new ResultSubscriber<Double>() {
            @Override
            public void onSuccess(String status, String message, Double data) {
                // Even on success, the server message is shown as a toast before the total.
                view.showToastMessage(message);
                view.showTotalPrice(data);
            }

            @Override
            public void onFailure(String status, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
