/*
 * Shows a two-column grid of menu entries whose group is chosen by the int "type" extra, and
 * starts the follow-up screens. onCreate builds a list of TableBean labels and icons for the type,
 * titles the toolbar and hands the list to TableCenterAdapter. The adapter opens most screens
 * itself by matching the label text. The analysis entry instead calls back into onAnalysisClick,
 * which asks TableCenterPresenter to load data; the presenter then calls openNotice with the
 * returned content, which opens NoticeDetailActivity.
 */
package com.torsabex.order.me.table;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.TableBean;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.view.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;

import app.util.GlobalState;

public class TableCenterActivity extends BaseMvpActivity<TableCenterPresenter> implements TableCenterView,
        TableCenterAdapter.OnAnalysisClickListener {

    /**
     * Launch helper. The type selects the group that onCreate builds: 0, 1 or 2, and any other
     * value leaves the grid empty with no title set.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TableCenterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected TableCenterPresenter createPresenter() {
        return new TableCenterPresenter(this);
    }

    /**
     * Reached from the adapter only when the analysis entry is tapped, and only because onCreate
     * registers this activity as the adapter's listener.
     */
    @Override
    public void onAnalysisClick() {
        presenter.loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_center);

        // A missing extra falls back to 0, so a plain launch shows the first group.
        int type = getIntent().getIntExtra("type", 0);

        List<TableBean> data = new ArrayList<>();
        TableBean item;
        // Each case sets the title and appends entries in display order. The label strings must
        // match the adapter's switch exactly, because the adapter routes taps by name and an
        // unmatched label does nothing.
        switch (type) {
            case 0:
                tvToolTitle.setText("店务管理");

                item = new TableBean(R.drawable.icon_myinfo_quehuo, "统配收货");
                data.add(item);

                item = new TableBean(R.drawable.icon_myinfo_password, "统配收货差异单");
                data.add(item);

                item = new TableBean(R.drawable.icon_me_food, "鲜食报损");
                data.add(item);
                break;
            case 1:
                tvToolTitle.setText("退货管理");

                // Exactly one of the two return-entry labels is added, depending on the user's
                // showRebackH6 flag, and the adapter maps each label to a different activity.
                if (!GlobalState.currentUser.showRebackH6) {
                    item = new TableBean(R.drawable.icon_myinfo_tuihuo, "我要退货");
                    data.add(item);
                } else {
                    item = new TableBean(R.drawable.icon_myinfo_tuihuo, "我要退货H6");
                    data.add(item);
                }

                item = new TableBean(R.drawable.icon_myinfo_tuihuo, "退货通知单");
                data.add(item);
                break;
            case 2:
                tvToolTitle.setText("报表中心");

                item = new TableBean(R.drawable.icon_myinfo_mingxi, "便民资金明细");
                data.add(item);

                item = new TableBean(R.drawable.icon_myinfo_quehuo, "缺货报表");
                data.add(item);

                item = new TableBean(R.drawable.icon_myinfo_low_profit, "低毛利报表");
                data.add(item);

                item = new TableBean(R.drawable.icon_myinfo_reward, "兑奖商品查询");
                data.add(item);

                item = new TableBean(R.drawable.icon_myinfo_baobiao, "门店日销售汇总");
                data.add(item);

                // The analysis entry appears only when isBiCfg is nonzero. For example, isBiCfg 0
                // gives five entries in type 2, while any other value gives six.
                if (GlobalState.currentUser.isBiCfg != 0) {
                    item = new TableBean(R.drawable.icon_myinfo_password, "分析报表");
                    data.add(item);
                }
                break;
            default:
                break;
        }

        ivBack.setVisibility(View.VISIBLE);

        // Both gestures are off, so the swipe layout only hosts the list and never triggers
        // refresh or paging.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // Two spans per row, so six entries fill three rows and five leave the last row half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TableCenterActivity.this, 2);
        swipeTarget.setLayoutManager(gridLayoutManager);
        swipeTarget.addItemDecoration(new GridSpacingDecoration(TableCenterActivity.this));

        TableCenterAdapter tableCenterAdapter = new TableCenterAdapter(data);
        // Without this registration the adapter's listener stays null and tapping the analysis
        // entry does nothing.
        tableCenterAdapter.setClickListener(this);
        swipeTarget.setAdapter(tableCenterAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the presenter on a successful load, passing the server's content string straight
     * to the notice screen.
     */
    @Override
    public void openNotice(String content) {
        NoticeDetailActivity.startWithUrl(this, content, true);
    }
}
