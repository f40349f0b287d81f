/*
 * Shows the user's past suggestions in a pull-to-refresh list. Opening the screen starts a
 * refresh, and onRefresh asks SuggestionPresenter to load. The answer comes back through
 * showSuggestions, which replaces the list contents, or through showToastMessage; both stop the
 * refresh spinner.
 */
package com.torsabex.order.me.suggestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.SuggestionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表
 */
public class SuggestionListActivity extends BaseMvpActivity<SuggestionPresenter>
        implements SuggestionView, OnRefreshListener {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView rvPhones;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Shared with SuggestionListAdapter by reference, so showSuggestions edits it in place rather
     * than assigning a new list.
     */
    private List<SuggestionListBean> suggestions = new ArrayList<>();
    private SuggestionListAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, SuggestionListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_list);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("历史记录");

        // Only pull-to-refresh is used; with load-more off, each load replaces the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        rvPhones.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SuggestionListAdapter(suggestions);
        rvPhones.setAdapter(adapter);

        // Posted so it runs once the layout is attached. Setting refreshing to true starts the
        // first load through onRefresh.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected SuggestionPresenter createPresenter() {
        return new SuggestionPresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadSuggestions();
    }

    @Override
    public void showSuggestions(List<SuggestionListBean> result) {
        swipeToLoadLayout.setRefreshing(false);
        // Clear followed by addAll keeps the adapter's list reference valid.
        suggestions.clear();
        suggestions.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToastMessage(String s) {
        // Also ends the spinner, so any message shown during a load leaves no spinner running.
        super.showToastMessage(s);
        swipeToLoadLayout.setRefreshing(false);
    }
}
