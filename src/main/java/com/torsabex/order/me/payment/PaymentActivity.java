/*
 * Shows the current user's settlement records in a pull-to-refresh list and opens the recharge
 * screen for a tapped record. Loading starts by putting the swipe layout into its refreshing
 * state, which calls onRefresh and so PaymentPresenter.loadPayments. Results come back through
 * showPayments or showToastMessage, and both of them end the spinner. A bus subscription lets
 * other screens request a reload by posting a RefreshEvent.
 */
package com.torsabex.order.me.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.RefreshEvent;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.PaymentBean;
import com.torsabex.order.me.recharge.RechargeActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PaymentActivity extends BaseMvpActivity<PaymentPresenter> implements
    PaymentAdapter.OnPaymentSelectListener, PaymentView, OnRefreshListener {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Shared with the adapter by reference, so refilling this list changes what the adapter shows.
   */
  private List<PaymentBean> payments = new ArrayList<>();
  PaymentAdapter adapter;
  private Subscription subscription;

  public static void start(Context context) {
    Intent intent = new Intent(context, PaymentActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected PaymentPresenter createPresenter() {
    return new PaymentPresenter(this);
  }

  @Override
  public void showPayments(List<PaymentBean> paymentBeanList) {
    swipeToLoadLayout.setRefreshing(false);
    payments.clear();
    payments.addAll(paymentBeanList);
    // The old selected index points into the replaced data, so it is cleared; otherwise the next
    // tap could clear isSelected on an unrelated new item.
    adapter.selectedPosition = -1;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onPaymentSelected(PaymentBean payment) {
    RechargeActivity.start(this, payment);
  }

  @Override
  public void showToastMessage(String msg) {
    super.showToastMessage(msg);
    // The presenter's failure path calls only this method, so the spinner must be ended here.
    swipeToLoadLayout.setRefreshing(false);
  }

  @OnClick(R.id.iv_back) public void onClick() {
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment);
    ivBack.setVisibility(View.VISIBLE);
    // Toolbar title for the settlement list.
    tvToolTitle.setText("结算单列表");

    // Only pull-down refresh is used; there is no paging.
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new PaymentAdapter(this, payments);
    adapter.setListener(this);
    swipeTarget.setAdapter(adapter);
    // Posted so that it runs after the layout is attached. Turning refreshing on then triggers
    // onRefresh, which performs the first load.
    swipeToLoadLayout.post(new Runnable() {
      @Override public void run() {
        swipeToLoadLayout.setRefreshing(true);
      }
    });

    // Any RefreshEvent posted on the default bus restarts the refresh and reloads the list.
    subscription = RxBus.getDefault()
        .toObservable(RefreshEvent.class) // 指定接收事件类型
        .subscribe(new RxBusSubscriber<RefreshEvent>() {
          @Override protected void onEvent(RefreshEvent refreshEvent) {
            swipeToLoadLayout.setRefreshing(true);
          }
        });

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Ends the bus subscription so that events no longer reach this destroyed activity.
    subscription.unsubscribe();
  }

  /**
   * 刷新
   */
  @Override public void onRefresh() {
    presenter.loadPayments();
  }

}
