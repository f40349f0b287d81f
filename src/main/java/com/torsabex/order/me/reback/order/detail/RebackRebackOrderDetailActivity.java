/*
 * Detail screen for a single return order. start puts the order id into the intent under
 * "orderID", and onCreate reads the same key, sets up the toolbar and the vertical list, then asks
 * the presenter for the lines. The presenter answers through showDetails, which builds an adapter
 * for that list, or through the toast message path on failure. The back icon finishes the
 * activity.
 */
package com.torsabex.order.me.reback.order.detail;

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
import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

import app.base.BaseMvpActivity;

public class RebackRebackOrderDetailActivity extends BaseMvpActivity<RebackOrderDetailPresenter> implements RebackOrderDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_order_detail_list)
    RecyclerView rvOrderDetailList;

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RebackRebackOrderDetailActivity.class);
        // The key must match the one read in onCreate, or the presenter is asked for a null order
        // id.
        intent.putExtra("orderID", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected RebackOrderDetailPresenter createPresenter() {
        return new RebackOrderDetailPresenter(this);
    }

    @Override
    public void showDetails(List<RebakOrderDetailBean> details) {
        // A new adapter is made for every result, so each response replaces the whole list rather
        // than adding to it.
        RebackOrderDetailAdapter adapter = new RebackOrderDetailAdapter(this, details);
        rvOrderDetailList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_order_detail);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("退货单详情");
        rvOrderDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Read from the intent that start built; the same id goes straight to the detail request.
        String orderId = getIntent().getStringExtra("orderID");
        presenter.loadDetail(orderId);
    }
}
