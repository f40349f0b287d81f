/*
 * Sends the screen's two server calls, a paged goods query and a quantity submission, both with
 * the store id from GlobalState, and reports results through RebackGoodsView. A successful
 * submission leads to updateCartCount. A failed query shows the message and then calls
 * finishLoading, so the list and the page index are settled.
 */
package com.torsabex.order.me.rebackh6.goods;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

import app.base.BasePresenter;

import api.ResultSubscriber;

import app.util.GlobalState;

public class RebackGoodsPresenter extends BasePresenter<RebackGoodsView> {

  protected RebackGoodsPresenter(RebackGoodsView view) {
    super(view);
  }

  public void submitReback(String gdgid, int num, int method, String rebackCode) {
    addSubscription(BasePresenter.apiService.addRebackGoodsH6(GlobalState.storeId, gdgid, num, method, rebackCode),
        new ResultSubscriber<HttpResult>() {
          @Override public void onSuccess(String code, String msg, HttpResult data) {
            // 刷新自己的界面
            view.updateCartCount();
          }

          @Override public void onFailure(String code, String msg) {
            // Only the message is shown. The fragment set bean.num to the new amount before
            // submitting, so the row keeps that count.
            view.showToastMessage(msg);
          }

          @Override public void onFinish() {

          }
        });
  }

  public void loadGoods(int method, String code, int page) {
    addSubscription(BasePresenter.apiService.getRebackH6Goods(GlobalState.storeId, method, code, page),
        new ResultSubscriber<List<RebackGoodsBean>>() {
          @Override public void onSuccess(String code, String msg, List<RebackGoodsBean> data) {
            view.showGoodsList(data);
          }

          @Override public void onFailure(String code, String msg) {
            view.showToastMessage(msg);
            view.finishLoading();
          }

          @Override public void onFinish() {

          }
        });
  }
}
