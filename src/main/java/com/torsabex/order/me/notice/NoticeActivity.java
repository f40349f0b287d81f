/*
 * Lists the user's notices and opens one when tapped. A pull to refresh, also started once on
 * launch, asks the presenter for the whole list and replaces the rows; load-more is turned off.
 * Tapping an unread notice sends a mark-as-read request, lowers the shared unread count and posts
 * a RefreshEvent. The presenter's onReadSuccess later marks that row as read using the stored
 * position.
 */
package com.torsabex.order.me.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;

import app.model.RefreshEvent;

import app.util.GlobalState;
import app.util.RxBus;

public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements
    NoticeView, OnRefreshListener, NoticeAdapter.ItemClickListener {

  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.iv_back) ImageView ivBack;

  private NoticeAdapter adapter;

  private List<NoticeBean> notices = new ArrayList<>();
  /**
   * The row tapped last. onReadSuccess updates this row, so it assumes no other row was tapped
   * before the reply arrived.
   */
  private int position;

  public static void start(Context context) {
    Intent starter = new Intent(context, NoticeActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void onReadSuccess() {
    notices.get(position).isRead = 1;
    adapter.notifyItemChanged(position);
  }

  @Override
  public void stopRefreshing() {
    swipeToLoadLayout.setRefreshing(false);
  }

  @Override
  protected NoticePresenter createPresenter() {
    return new NoticePresenter(this);
  }

  @Override
  public void showNotices(List<NoticeBean> noticeBeans) {
    // Replaced rather than appended, because each refresh loads the full list.
    notices.clear();
    notices.addAll(noticeBeans);
    adapter.notifyDataSetChanged();
    swipeToLoadLayout.setRefreshing(false);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notices);

    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText(getString(R.string.notices));

    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new NoticeAdapter(notices, this);
    swipeTarget.setAdapter(adapter);

    // Posted so the refresh starts after the layout is attached, which triggers the first
    // onRefresh.
    swipeToLoadLayout.post(new Runnable() {
      @Override public void run() {
        swipeToLoadLayout.setRefreshing(true);
      }
    });
  }

  @Override
  public void onRefresh() {
    presenter.loadNotices();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onItemClick(int position) {
    this.position = position;
    if (notices.get(position).isRead == 0) {
      presenter.markAsRead(notices.get(position).noticeID);
      // The shared count is lowered at once, without waiting for the mark-as-read reply.
      --GlobalState.currentUser.noticeCount;
      RxBus.getDefault().post(new RefreshEvent());
    }
    // The detail screen opens for read and unread notices alike, and treats the content as HTML
    // rather than a URL.
    NoticeDetailActivity.start(this, notices.get(position).content);
  }
}
