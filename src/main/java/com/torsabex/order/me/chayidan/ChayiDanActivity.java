/*
 * Shows the ChayiBean orders in a pull-to-refresh list. onCreate wires the SwipeToLoadLayout and
 * adapter, then posts a refresh start. The layout's refresh callback, onRefresh, asks
 * ChayiDanPresenter to load, and the presenter answers through showOrders or showEmpty. The items
 * list is shared by reference with ChayiDanAdapter, so both callbacks edit it in place and notify
 * the adapter, and each of them ends the refresh spinner.
 */
package com.torsabex.order.me.chayidan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.ChayiBean;

import java.util.ArrayList;
import java.util.List;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import app.base.BaseMvpActivity;
import app.util.PriceFormatter;

public class ChayiDanActivity extends BaseMvpActivity<ChayiDanPresenter> implements ChayiDanView, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Backing list handed to the adapter in onCreate; it is never replaced, only cleared and
     * refilled, so the adapter always sees this same list.
     */
    private List<ChayiBean> items = new ArrayList<>();
    private ChayiDanAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChayiDanActivity.class));
    }

    @Override
    protected ChayiDanPresenter createPresenter() {
        return new ChayiDanPresenter(this);
    }

    @Override
    public void showOrders(List<ChayiBean> orders) {
        // Jumps to the top before swapping data so a new load starts at the first row rather than
        // at an old scroll offset.
        swipeTarget.scrollToPosition(0);
        items.clear();
        items.addAll(orders);
        adapter.notifyDataSetChanged();
        // Ends the refreshing state entered by the posted setRefreshing(true); without it the
        // spinner stays up.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        // On a failed load the list is emptied rather than left showing old rows.
        items.clear();
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chayidan);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("配货差异单");

        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the whole list comes back from one call, with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChayiDanAdapter(items);
        swipeTarget.setAdapter(adapter);

        // 开始下拉刷新
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        PriceFormatter.hideKeyboard(this, swipeTarget);
        // Each pull re-requests the full list; the result arrives in showOrders or showEmpty.
        presenter.loadOrders();
    }
}
