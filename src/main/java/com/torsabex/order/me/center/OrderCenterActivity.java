/*
 * Screen listing the store's orders with pull-to-refresh. onCreate wires the shared orders list
 * into an OrderAdapter and posts a refresh, so loading starts without user action. The refresh
 * callback, onRefresh, asks the presenter to load. The presenter answers with showOrders or
 * showToastMessage, and both stop the spinner. Tapping a row opens the detail screen for its uuid,
 * and back goes to the main screen instead of finishing.
 */
package com.torsabex.order.me.center;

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
import com.torsabex.order.MainActivity;
import com.torsabex.order.R;
import com.torsabex.order.bean.OrderBean;
import com.torsabex.order.me.center.detail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;

public class OrderCenterActivity extends BaseMvpActivity<OrderCenterPresenter>
    implements OrderAdapter.OrderSelectListener, OrderCenterView,
    OnRefreshListener {

  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.iv_back) ImageView ivBack;

  OrderAdapter adapter;

  /**
   * The same list object is handed to the adapter, so it is refilled in place rather than
   * replaced.
   */
  private List<OrderBean> orders = new ArrayList<>();

  public static void start(Context context) {
    Intent starter = new Intent(context, OrderCenterActivity.class);
    context.startActivity(starter);
  }

  @Override protected OrderCenterPresenter createPresenter() {
    return new OrderCenterPresenter(this);
  }

  @Override public void showOrders(List<OrderBean> list) {
    swipeToLoadLayout.setRefreshing(false);

    // 显示订单
    orders.clear();
    orders.addAll(list);
    // The old index would point into the new data, so the selection is dropped before redrawing.
    adapter.selectedPosition = -1;
    adapter.notifyDataSetChanged();
  }

  @Override public void showToastMessage(String msg) {
    super.showToastMessage(msg);
    // Load failures end here, so the refresh indicator is stopped here as well.
    swipeToLoadLayout.setRefreshing(false);
  }

  @Override public void onOrderClick(String uuid) {
    // 点击订单
    OrderDetailActivity.start(this, uuid);
  }

  @Override public void onBackPressed() {
    MainActivity.startWithPush(this, false);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_center);

    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText(getString(R.string.order_center_title));

    // Only pull-down refresh is used; there is no load-more step.
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    adapter = new OrderAdapter(this, orders);
    adapter.setOnSelectListener(this);
    swipeTarget.setAdapter(adapter);

    // 自动刷新
    swipeToLoadLayout.post(new Runnable() {
      @Override public void run() {
        swipeToLoadLayout.setRefreshing(true);
      }
    });
  }

  @Override public void onRefresh() {
    presenter.loadOrders();
  }

  @OnClick(R.id.iv_back) public void onClick() {
    onBackPressed();
  }

}
