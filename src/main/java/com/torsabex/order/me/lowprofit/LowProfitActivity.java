/*
 * Shows a paged list of goods fetched for a profit-rate number the user enters, accepted only from
 * 0 to 20. The swipe layout's refresh and load-more callbacks check the field and ask the
 * presenter for a page. The presenter answers through showLowProfits or onLoadFailed, which fill
 * the list shared with the adapter or roll it back. Every request reads the page counter and the
 * saved keyword. A search takes effect only by setting the layout refreshing, which leads back
 * into onRefresh.
 */
package com.torsabex.order.me.lowprofit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.LowProfitBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;

import app.util.PriceFormatter;

public class LowProfitActivity extends BaseMvpActivity<LowProfitPresenter>
        implements LowProfitView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_number) EditText etNumber;

    private LowProfitAdapter adapter;

    /**
     * Last page requested, starting at 1; load-more raises it before sending the request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Sent with every request, but changed only when a search passes the check, so paging keeps
     * the last searched value even if the field was edited since.
     */
    private String keyword = "0";

    /**
     * Shared with the adapter by reference, so rows change only when this list is changed and
     * notifyDataSetChanged is called.
     */
    private List<LowProfitBean> lowProfits = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, LowProfitActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onLoadMore() {
        PriceFormatter.hideKeyboard(this, swipeTarget);
        // The check reads the field's current text, but the request below sends the saved keyword.
        if (checkSearchInput()) {
            page += 1;
            presenter.loadLowProfits(keyword, page);
        }
    }

    @Override
    protected LowProfitPresenter createPresenter() {
        return new LowProfitPresenter(this);
    }

    @Override
    public void showLowProfits(List<LowProfitBean> lowProfitBeans) {
        // Page 1 means a new search or a refresh: jump to the top and replace the old rows. Later
        // pages are appended.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            lowProfits.clear();
        }
        lowProfits.addAll(lowProfitBeans);
        adapter.notifyDataSetChanged();
        // Both indicators are cleared because this one callback answers both refresh and
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadFailed() {
        // A failed first page empties the list. A failed later page undoes the increment: if page
        // 3 fails, page goes back to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            lowProfits.clear();
            adapter.notifyDataSetChanged();
        } else {
            page -= 1;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @OnClick({ R.id.iv_back, R.id.tv_search })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Ignored while a request is in flight, so two loads never overlap. When it
                // passes, starting the refresh spinner leads to onRefresh, which sends page 1 with
                // the new keyword.
                if (!swipeToLoadLayout.isRefreshing() && !swipeToLoadLayout.isLoadingMore()
                        && checkSearchInput()) {
                    keyword = etNumber.getText().toString();
                    etNumber.clearFocus();
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_profit);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("低毛利报表");

        swipeToLoadLayout.setOnRefreshListener(this);

        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LowProfitAdapter(lowProfits);
        swipeTarget.setAdapter(adapter);

        // Posted so the refresh starts after the layout is attached. It triggers the first
        // onRefresh, which loads nothing and shows the prompt if the field is still empty.
        swipeToLoadLayout.post(new Runnable() {
            @Override public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        PriceFormatter.hideKeyboard(this, swipeTarget);
        if (checkSearchInput()) {
            page = 1;
            presenter.loadLowProfits(keyword, page);
        }
    }

    /**
     * Accepts whole numbers from 0 to 20 inclusive: an empty field asks for input, 21 is too high,
     * and 0 and 20 pass. On failure it shows the message and stops both indicators, since a swipe
     * may already have started one.
     */
    private boolean checkSearchInput() {
        String message = null;
        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            message = "请输入毛利率";
        } else if (Integer.parseInt(etNumber.getText().toString()) > 20) {
            message = "查询毛利率不能大于 20%";
        } else if (Integer.parseInt(etNumber.getText().toString()) < 0) {
            message ="查询毛利率不能小于 0%";
        } else {
            return true;
        }
        showToastMessage(message);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        return false;
    }
}
