/*
 * Fetches the lines of one order for the current store and hands them to the view, showing a
 * loading indicator while the request runs.
 */
package com.torsabex.order.me.center.detail;

import com.torsabex.order.bean.OrderDetailBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

  protected OrderDetailPresenter(OrderDetailView view) {
    super(view);
  }

  public void loadOrderDetail(String orderId) {
    // This is paired with hideLoading in onFinish, not in the success or failure callbacks.
    view.showLoading();
    // 请求订单详情
    addSubscription(BasePresenter.apiService.getOrderLineList(GlobalState.storeId, orderId),
        new ResultSubscriber<List<OrderDetailBean>>() {
          @Override public void onSuccess(String rcd, String rmsg, List<OrderDetailBean> result) {
            view.showOrderDetails(result);
          }

          @Override public void onFailure(String rcd, String rmsg) {
            view.showToastMessage(rmsg);
          }

          @Override public void onFinish() {
            view.hideLoading();
          }
        });
  }
}
