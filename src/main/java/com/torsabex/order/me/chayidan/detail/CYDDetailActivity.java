/*
 * Shows the detail lines of one ChayiBean order. start packs the order id and flag into the
 * Intent. onCreate reads them back, asks CYDDetailPresenter to load the lines for that id, and
 * passes flag to CYDDetailAdapter to choose which difference count each row shows. showDetails
 * refills the details list shared with the adapter.
 */
package com.torsabex.order.me.chayidan.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.ChayiDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;

public class CYDDetailActivity extends BaseMvpActivity<CYDDetailPresenter> implements CYDDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    CYDDetailAdapter adapter;
    /**
     * Shared by reference with the adapter; showDetails edits it in place.
     */
    private List<ChayiDetailBean> details = new ArrayList<>();

    public static void start(Context context, String id, int flag) {
        Intent intent = new Intent(context, CYDDetailActivity.class);
        // These extra keys must match the getStringExtra and getIntExtra reads in onCreate.
        intent.putExtra("orderID", id);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected CYDDetailPresenter createPresenter() {
        return new CYDDetailPresenter(this);
    }

    @Override
    public void showDetails(List<ChayiDetailBean> details) {
        // Clearing first means a repeat load replaces the rows instead of appending to them.
        this.details.clear();
        this.details.addAll(details);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chayidan_detail);
        // Binds the @BindView fields, which the lines below use right away.
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("配货差异单详情");

        String orderId = getIntent().getStringExtra("orderID");
        // A missing flag extra defaults to 0, which the adapter handles like any non-400 value, so
        // it shows the requested difference count.
        int flag = getIntent().getIntExtra("flag", 0);
        presenter.loadDetail(orderId);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CYDDetailAdapter(details, flag);
        swipeTarget.setAdapter(adapter);
    }
}
