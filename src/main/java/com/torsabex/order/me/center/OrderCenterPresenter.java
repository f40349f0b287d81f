package com.torsabex.order.me.center;

import com.torsabex.order.bean.OrderBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class OrderCenterPresenter extends BasePresenter<OrderCenterView> {

  protected OrderCenterPresenter(OrderCenterView view) {
    super(view);
  }

  /**
   * Fetches the order list and hands it to the view. onFinish is empty; the view stops its spinner
   * in both showOrders and showToastMessage.
   */
  public void loadOrders() {
    // 获取订单数据
    addSubscription(BasePresenter.apiService.getOrderList(GlobalState.storeId, 1),
        new ResultSubscriber<List<OrderBean>>() {
          @Override public void onFailure(String rcd, String rmsg) {
            view.showToastMessage(rmsg);
          }

          @Override public void onSuccess(String rcd, String rmsg, List<OrderBean> result) {
            view.showOrders(result);
          }

          @Override public void onFinish() {
          }
        });
  }
}
