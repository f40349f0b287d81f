/*
 * Callbacks that NoticePresenter uses to hand notice results and refresh state to its screen.
 */
package com.torsabex.order.me.notice;

import app.base.BaseView;

import com.torsabex.order.bean.NoticeBean;

import java.util.List;

interface NoticeView extends BaseView {

  void showNotices(List<NoticeBean> noticeBeanList);

  void stopRefreshing();

  void onReadSuccess();
}
