/*
 * Shows a pull-to-refresh list of evaluation entries. Each time the screen resumes it turns on the
 * refresh state, and the layout answers through onRefresh, which asks the presenter to load. The
 * presenter reports back through showEvaluates or showToastMessage, and both of them stop the
 * spinner. The beans list is shared with EvaluateAdapter, so new data reaches the rows by
 * replacing that list's contents in place and notifying the adapter. Load-more is turned off, so a
 * refresh is the only way a load starts.
 */
package com.torsabex.order.me.evaluate;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class EvaluateActivity extends BaseMvpActivity<EvaluatePresenter> implements EvaluateView, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<EvaluateBean> beans = new ArrayList<>();

    private EvaluateAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.evaluate));
        // Only pull-down refresh is wanted, so the load-more gesture is disabled and onRefresh is
        // the single entry point.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EvaluateAdapter(beans);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.loadEvaluates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting runs setRefreshing after the current work on the view's queue, once the layout
        // is attached. Turning the refresh state on is what leads the layout to call onRefresh, so
        // every return to this screen reloads the list.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void showEvaluates(List<EvaluateBean> evaluates) {
        // The spinner is stopped before the data is swapped. clear plus addAll keeps the list
        // identity the adapter depends on, and an empty result leaves an empty list.
        swipeToLoadLayout.setRefreshing(false);
        beans.clear();
        beans.addAll(evaluates);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToastMessage(String msg) {
        // The failure path also ends the refresh, so an error message does not leave the spinner
        // running.
        super.showToastMessage(msg);
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
