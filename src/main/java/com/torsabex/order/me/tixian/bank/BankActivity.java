/*
 * Lets the user search for banks by two text fields and pick one from the results. A pull, a tap
 * on the search button, or the refresh posted in onCreate all lead to onRefresh, which hides the
 * keyboard and asks BankPresenter for matches. The presenter answers through showBanks or
 * showEmpty, which refill the shared bankList and stop the spinner. Tapping a row posts a KeyValue
 * on RxBus, and the subscription made in onCreate receives it and closes the activity.
 */
package com.torsabex.order.me.tixian.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.BankBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.base.BaseMvpActivity;
import app.model.KeyValue;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

/**
 * 搜索银行界面
 */

public class BankActivity extends BaseMvpActivity<BankPresenter> implements BankView, OnRefreshListener {
    /**
     * The same list object is handed to BankAdapter, so it is only changed in place with clear and
     * addAll and never reassigned; a new list here would leave the adapter showing the old one.
     */
    private List<BankBean> bankList = new ArrayList<>();
    private BankAdapter adapter;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_big_bank) EditText etBigBank;
    @BindView(R.id.et_small_bank) EditText etSmallBank;

    /**
     * Kept so onDestroy can end the RxBus listener; otherwise a destroyed activity would still
     * receive KeyValue events.
     */
    private Subscription subscription;

    public static void start(Context context) {
        Intent starter = new Intent(context, BankActivity.class);
        context.startActivity(starter);
    }

    @Override protected BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    /**
     * Scrolls to the top first so a new result set starts at its first row, then refills the list
     * in place so the adapter's reference stays valid; ending the refresh last lets the next
     * search press start a new request.
     */
    @Override public void showBanks(List<BankBean> bankList) {
        swipeTarget.scrollToPosition(0);
        this.bankList.clear();
        this.bankList.addAll(bankList);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Called on failure: it empties the list so results from an earlier search do not stay on
     * screen, then stops the spinner.
     */
    @Override public void showEmpty() {
        bankList.clear();
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick({ R.id.iv_back, R.id.tv_search }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_search:
                // setRefreshing(true) is what leads to onRefresh and so to the search. The call is
                // skipped when isRefreshing() returns true.
                if (!swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(true);
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("搜索银行");

        swipeToLoadLayout.setOnRefreshListener(this);
        // Only refresh is tied to a request; the presenter has no paging call.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BankAdapter(bankList);
        swipeTarget.setAdapter(adapter);
        // Posted rather than called directly, so it runs on a later pass of the main thread after
        // onCreate returns; the first search sends whatever the two fields hold at that moment.
        swipeToLoadLayout.post(new Runnable() {
            @Override public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        // Any KeyValue on the bus closes this screen, whatever it contains; BankAdapter posts one
        // when a row is tapped.
        subscription = RxBus.getDefault().toObservable(KeyValue.class).subscribe(new RxBusSubscriber<KeyValue>() {
            @Override protected void onEvent(KeyValue keyValue) {
                finish();
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // subscription is assigned in onCreate, so this relies on onCreate having reached the
        // subscribe call.
        subscription.unsubscribe();
    }

    @Override public void onRefresh() {
        // Both field texts are sent as they are, and empty strings are included.
        PriceFormatter.hideKeyboard(this, swipeTarget);
        presenter.searchBanks(etBigBank.getText().toString(), etSmallBank.getText().toString());
    }
}
