/*
 * Shows a two-column grid of four exhibit tiles with counts, and opens the matching list when a
 * tile is tapped. A pull-to-refresh, or a NameBean or TitleBean posted on RxBus, switches the
 * layout into refreshing. onRefresh then asks the presenter to load, and the result comes back to
 * showExhibits or onLoadFailed. showExhibits sorts each bean into four state lists by its
 * enrollment and audit fields, then rebuilds tableList in place. Because the adapter shares
 * tableList, the grid must be notified after each change. The two RxBus subscriptions live from
 * onCreate until onDestroy.
 */
package com.torsabex.order.me.exhibit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.NameBean;
import app.model.TitleBean;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.ExhibitBean;
import com.torsabex.order.bean.TableBean;
import com.torsabex.order.view.GridSpacingDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class ExhibitCenterActivity extends BaseMvpActivity<ExhibitListPresenter>
        implements ExhibitListView, OnRefreshListener, ExhibitCenterAdapter.OnItemClickListener {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  /**
   * Backs the grid. The adapter holds this same list object, so it is cleared and refilled in
   * place and never reassigned.
   */
  List<TableBean> tableList = new ArrayList<>();
  private ExhibitCenterAdapter adapter;
  /**
   * The four state lists are rebuilt on each successful load and handed to ExhibitsActivity by
   * tile position.
   */
  private List<ExhibitBean> enrollList = new ArrayList<>();  // 待报名
  private List<ExhibitBean> pendingUploadList = new ArrayList<>();  // 待上传
  private List<ExhibitBean> auditingList = new ArrayList<>();  // 审核中
  private List<ExhibitBean> passedList = new ArrayList<>();  // 审核通过
  // 订阅更新报名状态
  private Subscription subscription;
  private Subscription titleSubscription;

  public static void start(Context context) {
    Intent starter = new Intent(context, ExhibitCenterActivity.class);
    context.startActivity(starter);
  }

  /**
   * Empties the grid and ends the refresh spinner; the four state lists keep their previous
   * contents.
   */
  @Override public void onLoadFailed() {
    tableList.clear();
    adapter.notifyDataSetChanged();
    swipeToLoadLayout.setRefreshing(false);
  }

  @Override protected ExhibitListPresenter createPresenter() {
    return new ExhibitListPresenter(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_table_center);
    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText("陈列项目");
    swipeToLoadLayout.setRefreshEnabled(true);
    swipeToLoadLayout.setLoadMoreEnabled(false);

    swipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
    swipeTarget.addItemDecoration(new GridSpacingDecoration(this));
    adapter = new ExhibitCenterAdapter(tableList, this);
    swipeTarget.setAdapter(adapter);
    swipeToLoadLayout.setOnRefreshListener(this);
    // Nothing else here calls loadExhibits, so the first load relies on the layout calling
    // onRefresh once refreshing is switched on.
    swipeToLoadLayout.setRefreshing(true);

    // 订阅报名状态
    subscription = RxBus.getDefault()
            .toObservable(NameBean.class)
            .subscribe(new RxBusSubscriber<NameBean>() {
              @Override protected void onEvent(NameBean nameBean) {
                // Either event only re-enters the refreshing state; the reload itself runs through
                // onRefresh.
                swipeToLoadLayout.setRefreshing(true);
              }
            });

    titleSubscription = RxBus.getDefault()
            .toObservable(TitleBean.class)
            .subscribe(new RxBusSubscriber<TitleBean>() {
              @Override protected void onEvent(TitleBean titleBean) {
                swipeToLoadLayout.setRefreshing(true);
              }
            });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Both subscriptions are created in onCreate, so they are non-null here. Dropping them stops
    // events from reaching a finished screen.
    subscription.unsubscribe();
    titleSubscription.unsubscribe();
  }

  @Override public void onRefresh() {
    presenter.loadExhibits();
  }

  @OnClick(R.id.iv_back) public void onViewClicked() {
    finish();
  }

  @Override
  public void onItemClick(int index) {
    List<ExhibitBean> itemList;
    int state;
    switch (index) {
      case 0:
        itemList = enrollList;
        state = 0;
        break;
      case 1:
        itemList = pendingUploadList;
        state = 1;
        break;
      case 2:
        itemList = auditingList;
        state = 2;
        break;
      case 3:
        itemList = passedList;
        state = 3;
        break;
      default:
        return;
    }
    ExhibitsActivity.start(ExhibitCenterActivity.this, itemList, state);
  }

  @Override
  public void showExhibits(List<ExhibitBean> list) {
    enrollList.clear();
    pendingUploadList.clear();
    auditingList.clear();
    passedList.clear();
    for (ExhibitBean exhibitBean : list) {
      try {
        // Both dates parse to midnight at the start of the given day. A bad date throws before any
        // test, so that bean joins no list and a toast shows, while later beans are still sorted.
        Date enrollBegin = new SimpleDateFormat("yyyy-MM-dd").parse(exhibitBean.enroll_begin);
        // Enrollable means not enrolled, begin date reached, and end midnight no more than one day
        // (3600 * 1000 * 24 = 86,400,000 ms) in the past. So a project stays open through its
        // whole end day.
        Date enrollEnd = new SimpleDateFormat("yyyy-MM-dd").parse(exhibitBean.enroll_end);
        // 加入待报名列表，需要未报名且在报名时间内
        if (exhibitBean.isenroll != 1 && enrollBegin.getTime() <= new Date().getTime() &&
                enrollEnd.getTime() >= new Date().getTime() - 3600 * 1000 * 24) {
          enrollList.add(exhibitBean);
        }

        // 上传 两张图片都没有步骤一审核没通过
        if ((TextUtils.isEmpty(exhibitBean.my01) && TextUtils.isEmpty(exhibitBean.my02) &&
                exhibitBean.first_audit == 0 || exhibitBean.first_audit == -1) &&
                exhibitBean.isenroll == 1) {
          // By Java precedence the test is ((no photo and first_audit 0) or first_audit -1) and
          // enrolled. A rejected first step therefore returns to pending upload even when photos
          // exist.
          pendingUploadList.add(exhibitBean);
        }
        // 如果第一步图片上传了并且没有审核不通过
        if ((!TextUtils.isEmpty(exhibitBean.my01) || !TextUtils.isEmpty(exhibitBean.my02)) &&
                exhibitBean.first_audit != -1 && exhibitBean.last_audit == 0) {
          // At least one photo present, first step not rejected, and last_audit still 0.
          auditingList.add(exhibitBean);
        }
        if (exhibitBean.first_audit == 1 && (exhibitBean.last_audit == 1 ||
                exhibitBean.last_audit == -1)) {
          // The four tests have no else, so one bean can fall into several lists.
          passedList.add(exhibitBean);
        }
      } catch (ParseException e) {
        showToast("时间错误");
      }
    }
    tableList.clear();
    // Tile order here must match the index switch in onItemClick.
    tableList.add(new TableBean(R.drawable.baomin, "待报名", enrollList.size()));
    tableList.add(new TableBean(R.drawable.shangchuan, "待上传", pendingUploadList.size()));
    tableList.add((new TableBean(R.drawable.shenhe, "审核中", 0)));
    tableList.add((new TableBean(R.drawable.tongguo, "审核通过", 0)));
    adapter.notifyDataSetChanged();
    // Ends the spinner started by a pull, by an RxBus handler or by onCreate.
    swipeToLoadLayout.setRefreshing(false);
  }
}
