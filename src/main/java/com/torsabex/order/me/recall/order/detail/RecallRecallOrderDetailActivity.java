/*
 * Shows the line items of one recall order. It is opened through start, which puts the order id in
 * the intent. onCreate sets up the toolbar and list and asks the presenter to load that id. The
 * presenter answers through showDetails, which installs a new adapter over the returned items, and
 * the back icon closes the screen.
 */
package com.torsabex.order.me.recall.order.detail;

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

public class RecallRecallOrderDetailActivity extends BaseMvpActivity<RecallOrderDetailPresenter> implements
        RecallOrderDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_order_detail_list)
    RecyclerView rvOrderDetailList;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public static void start(Activity activity, String orderID) {
        Intent intent = new Intent(activity, RecallRecallOrderDetailActivity.class);
        // The "orderID" key must match the one read in onCreate.
        intent.putExtra("orderID", orderID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_order_detail);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("召回单详情");

        rvOrderDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Null when the activity was started without this extra; it is passed on unchanged.
        String orderID = getIntent().getStringExtra("orderID");
        presenter.loadDetails(orderID);
    }

    @Override
    protected RecallOrderDetailPresenter createPresenter() {
        return new RecallOrderDetailPresenter(this);
    }

    @Override
    public void showDetails(List<RebakOrderDetailBean> details) {
        // A new adapter on every call replaces whatever list was shown before.
        RecallOrderDetailAdapter adapter = new RecallOrderDetailAdapter(this, details);
        rvOrderDetailList.setAdapter(adapter);
    }

}
