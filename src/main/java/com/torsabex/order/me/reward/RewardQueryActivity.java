/*
 * Lists reward goods for the current store, filtered by a reward type and a name keyword. onCreate
 * sets up the list and asks the presenter for the types. The types fill typeList, and a failure to
 * load them closes the screen. Choosing a type in the dialog, or typing a keyword and tapping
 * search, only updates typeCode or searchKeyword. The goods are loaded in onRefresh, which reads
 * both values. The results replace the contents of goodsList in place, and the adapter shares that
 * list, so a notify is all it needs.
 */
package com.torsabex.order.me.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.util.PriceFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RewardGoodsBean;
import com.torsabex.order.bean.RewardTypeBean;
import com.torsabex.order.view.LoginEditText;

import java.util.ArrayList;
import java.util.List;

public class RewardQueryActivity extends BaseMvpActivity<RewardQueryPresenter> implements RewardQueryView, OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_search)
    LoginEditText etSearch;
    @BindView(R.id.tv_reward_type)
    TextView tvRewardType;

    /**
     * Empty until the first search tap, so early refreshes send an empty name filter.
     */
    private String searchKeyword = "";
    private RewardQueryAdapter adapter;
    /**
     * Stays 0 until a type is chosen, so loads before any choice send sortcode 0.
     */
    private int typeCode;
    /**
     * Preselected item in the type dialog; it starts at the first entry before any choice is made.
     */
    private int selectedTypeIndex = 0;
    /**
     * The same instance is handed to the adapter, so it is always mutated in place and never
     * reassigned.
     */
    private List<RewardGoodsBean> goodsList = new ArrayList<>();
    /**
     * Filled only by showTypes; dialog index i maps back to entry i of this list.
     */
    private List<RewardTypeBean> typeList = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent(context, RewardQueryActivity.class);
        context.startActivity(intent);
    }

    @Override protected RewardQueryPresenter createPresenter() {
        return new RewardQueryPresenter(this);
    }

    @Override public void showGoods(List<RewardGoodsBean> beans) {
        // Scrolls to the top before the contents change, so a new result set starts at its first
        // row.
        swipeTarget.scrollToPosition(0);
        goodsList.clear();
        goodsList.addAll(beans);
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator; the failure path does the same.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override public void showTypes(List<RewardTypeBean> list) {
        // Appends without clearing, so each call adds to the earlier entries.
        typeList.addAll(list);
    }

    @Override public void showGoodsLoadFailed() {
        // A failed load empties the list instead of leaving the previous results shown.
        goodsList.clear();
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onTypeLoadFailed() {
        // The screen cannot filter without types, so a failed type load closes it.
        finish();
    }

    @OnClick({
        R.id.iv_back,
        R.id.tv_reward_type,
        R.id.tv_search
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reward_type:
                // Names are built in typeList order, so the dialog's index picks the matching
                // type.
                final String[] names = new String[typeList.size()];
                for (int i = 0; i < typeList.size(); i++) {
                    names[i] = typeList.get(i).sortName;
                }
                new AlertDialog.Builder(this)
                    .setTitle("选择兑奖类别")
                    .setSingleChoiceItems(names, selectedTypeIndex, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Choosing a type only updates the label and typeCode; the goods load
                            // again at the next refresh.
                            tvRewardType.setText(names[i]);
                            typeCode = typeList.get(i).sortCode;
                            selectedTypeIndex = i;
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
                break;
            case R.id.tv_search:
                // While a load is running the tap is ignored, so the keyword is not changed
                // mid-request.
                if (!swipeToLoadLayout.isRefreshing()) {
                    // The keyword is captured before the refresh starts, so the next onRefresh
                    // load uses it.
                    searchKeyword = etSearch.getText().toString();
                    etSearch.clearFocus();
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_query);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("兑奖商品查询");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; there is no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets goodsList itself, so later clear and addAll calls show through
        // notifyDataSetChanged.
        adapter = new RewardQueryAdapter(goodsList);
        swipeTarget.setAdapter(adapter);

        // Types load once per creation; goods wait for the first refresh.
        presenter.loadTypes();
    }

    @Override public void onRefresh() {
        // Closes the keyboard before loading, so the keyboard does not cover the refreshed list.
        PriceFormatter.hideKeyboard(this, swipeTarget);
        presenter.loadGoods(typeCode, searchKeyword);
    }
}
