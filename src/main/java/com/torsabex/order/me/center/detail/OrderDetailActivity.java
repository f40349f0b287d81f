/*
 * Shows the lines of one order. start puts the order id into the intent under "orderID", and
 * onCreate reads it back and asks the presenter for the lines. The presenter replies through
 * showOrderDetails, which installs a new adapter over the returned list. Back simply finishes.
 */
package com.torsabex.order.me.center.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.OrderDetailBean;

import java.util.List;

import app.base.BaseMvpActivity;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailView {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_tool_title)
  TextView tvToolTitle;
  @BindView(R.id.rv_order_detail_list)
  RecyclerView rvOrderDetailList;

  public static void start(Activity context, String orderId) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    // The key must match the one read in onCreate.
    intent.putExtra("orderID", orderId);
    context.startActivity(intent);
  }

  @Override
  protected OrderDetailPresenter createPresenter() {
    return new OrderDetailPresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail);

    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText(getString(R.string.order_detail_title));

    rvOrderDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    // Without the extra this is null, and the null id is still sent to the presenter.
    String orderId = getIntent().getStringExtra("orderID");
    presenter.loadOrderDetail(orderId);
  }

  @Override
  public void showOrderDetails(List<OrderDetailBean> details) {
    // A fresh adapter is made for each result, since the list is not kept elsewhere.
    OrderDetailAdapter adapter = new OrderDetailAdapter(this, details);
    rvOrderDetailList.setAdapter(adapter);
  }

  @OnClick(R.id.iv_back) public void onClick() {
    finish();
  }
}
