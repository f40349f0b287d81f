/*
 * Requests the current store's notice list, or marks one notice as read, through the shared API
 * service, and reports each result back to a NoticeView. Both calls read GlobalState.storeId at
 * the moment they run, so the store must be set before either is used. Failures in both paths show
 * the server's message as a toast.
 */
package com.torsabex.order.me.notice;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.NoticeBean;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeView> {

  protected NoticePresenter(NoticeView baseView) {
    super(baseView);
  }

  /**
   * Fetches notices for GlobalState.storeId. Success passes the list to the view; failure shows
   * the server message and ends the refresh spinner.
   */
  public void loadNotices() {
    addSubscription(BasePresenter.apiService.getNoticeList(GlobalState.storeId),
        new ResultSubscriber<List<NoticeBean>>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(String code, String msg, List<NoticeBean> noticeBeans) {
            view.showNotices(noticeBeans);
          }

          @Override
          public void onFailure(String code, String msg) {
            view.showToastMessage(msg);
            view.stopRefreshing();
          }
        });
  }

  /**
   * Sends the notice id together with the current store id. On success the view is only told that
   * the read succeeded, and the response body is unused.
   */
  public void markAsRead(String id) {
    addSubscription(BasePresenter.apiService.setNoticeRead(GlobalState.storeId, id),
        new ResultSubscriber<HttpResult>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(String code, String msg, HttpResult result) {
            view.onReadSuccess();
          }

          @Override
          public void onFailure(String code, String msg) {
            // Unlike loadNotices, this failure path does not call stopRefreshing.
            view.showToastMessage(msg);
          }
        });
  }
}
