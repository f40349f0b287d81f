/*
 * Shows the user's bank cards and returns the tapped one to the caller. onCreate wires up the list
 * and the refresh layout, then turns refreshing on. onRefresh asks the presenter for cards, which
 * arrive in showBankList or, on error, in showToastMessage. Adding a card reports back through
 * showMessage, which either opens an HTML page or turns refreshing on again so the list reloads.
 */
package com.torsabex.order.me.banklist;

import android.app.Activity;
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
import com.torsabex.order.bean.BankListBean;
import com.torsabex.order.me.notice.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseMvpActivity<BankListPresenter> implements BankListView, OnRefreshListener, BankListAdapter.ItemClickListener {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The adapter keeps this same list instance, so the list must be refilled in place and never
     * reassigned.
     */
    private List<BankListBean> bankList = new ArrayList<>();
    private BankListAdapter adapter;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BankListActivity.class);
        // Opened for a result with request code 1. onItemClick answers with result code 1 and puts
        // the chosen card under the extra "bank".
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void showBankList(List<BankListBean> bankList) {
        swipeToLoadLayout.setRefreshing(false);
        // Clearing and adding in place keeps the list the adapter holds, and one notify redraws
        // the whole set.
        this.bankList.clear();
        this.bankList.addAll(bankList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToastMessage(String message) {
        super.showToastMessage(message);
        // A failed load also stops the refresh, so the spinner does not stay on.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("银行卡");

        // Only pull-to-refresh is used, because the list is loaded whole with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter = new BankListAdapter(this, bankList);
        this.adapter.setItemClickListener(this);
        swipeTarget.setAdapter(adapter);

        // Posted so refreshing is turned on once the layout is attached, not inside onCreate.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.bt_add)
    public void onAddBankCode() {
        presenter.addBankCard("6216261000000000018", "13552535506");
    }

    @Override
    public void onRefresh() {
        presenter.loadBankList();
    }

    @Override
    public void showMessage(String message) {
        // A reply that contains <html> is treated as a page to show, not as a text message.
        if (message.contains("<html>")) {
            NoticeDetailActivity.startWithOptions(this, message, false, true);
        } else {
            showToast(message);
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The flag is flipped on the shared bean before the bean goes into the result, so the
        // caller gets it with its new isSelect. The activity then finishes at once.
        bankList.get(position).isSelect = !bankList.get(position).isSelect;
        adapter.notifyItemChanged(position);
        Intent data = new Intent();
        data.putExtra("bank", bankList.get(position));
        setResult(1, data);
        finish();
    }
}
