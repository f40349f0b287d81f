/*
 * Shows a store's daily sales records for a chosen date range in a pull-to-refresh list. The start
 * and end Calendars are formatted into startDate and endDate, which onRefresh passes to the
 * presenter. The presenter answers through showSales or onLoadFailed. The initial load and the
 * search button only mark the layout as refreshing, which leads to onRefresh. Picking a new date
 * empties the list and waits for another search.
 */
package com.torsabex.order.me.storedailysale;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.StoreDailySaleBean;

import app.base.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StoreDailySaleActivity extends BaseMvpActivity<StoreDailySalePresenter> implements StoreDailySaleView,
        OnRefreshListener {

  public static void start(Context context) {
    Intent starter = new Intent(context, StoreDailySaleActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected StoreDailySalePresenter createPresenter() {
    return new StoreDailySalePresenter(this);
  }

  @Override
  public void showSales(List<StoreDailySaleBean> sales) {
    swipeTarget.scrollToPosition(0);
    // Rows are replaced in place because the adapter holds this same list object; assigning a new
    // list here would leave the adapter showing the old one.
    this.sales.clear();
    this.sales.addAll(sales);
    adapter.notifyDataSetChanged();
    swipeToLoadLayout.setRefreshing(false);
  }

  @Override
  public void onLoadFailed() {
    // On failure the old rows are removed rather than kept, so the list never shows results for a
    // range whose load just failed.
    sales.clear();
    adapter.notifyDataSetChanged();
    swipeToLoadLayout.setRefreshing(false);
  }

  /**
   * These fields are package-private so the binding class can assign and clear them.
   */
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.tv_start_date) TextView tvStartDate;
  @BindView(R.id.tv_end_date) TextView tvEndDate;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Only the date part is ever picked, so the time of day stays from getInstance, and it takes
   * part in the after() check in onViewClicked.
   */
  private Calendar startCalendar;
  private Calendar endCalendar;
  private String startDate;
  private String endDate;
  private DatePickerDialog.OnDateSetListener startDateListener;
  private DatePickerDialog.OnDateSetListener endDateListener;

  private StoreDailySaleAdapter adapter;
  private List<StoreDailySaleBean> sales = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_daily_sale);
    ButterKnife.bind(this);
    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText("门店日销售汇总");

    startCalendar = Calendar.getInstance();
    // The start defaults to one day before today; opened on the 1st of a month, add rolls back to
    // the last day of the previous month.
    startCalendar.add(Calendar.DATE, -1);
    endCalendar = Calendar.getInstance();
    // This must run before any load, since onRefresh sends the startDate and endDate strings it
    // fills.
    refreshDateLabels();
    // only react to dates picked while the picker is visible
    startDateListener = new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (datePicker.isShown()) {
          startCalendar.set(year, month, day);
          refreshDateLabels();
          // The list is emptied but not reloaded, so rows for the old range disappear and the new
          // range needs a search press.
          clearList();
        }
      }
    };
    endDateListener = new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (datePicker.isShown()) {
          endCalendar.set(year, month, day);
          refreshDateLabels();
          clearList();
        }
      }
    };

    swipeToLoadLayout.setOnRefreshListener(this);
    // Only pull-to-refresh is used; there is no paging.
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new StoreDailySaleAdapter(sales);
    swipeTarget.setAdapter(adapter);

    // Marking the layout as refreshing makes SwipeToLoadLayout call onRefresh, which issues the
    // first load for yesterday to today.
    swipeToLoadLayout.setRefreshing(true);
  }

  private void clearList() {
    // The refresh indicator is turned off so it does not stay spinning over the emptied list.
    swipeToLoadLayout.setRefreshing(false);
    sales.clear();
    adapter.notifyDataSetChanged();
  }

  @Override public void onRefresh() {
    // This sends the strings last written by refreshDateLabels, not the Calendars themselves.
    presenter.loadSales(startDate, endDate);
  }

  private void refreshDateLabels() {
    // Both strings are rebuilt together, so any Calendar change must be followed by this call or
    // the request uses a stale range.
    startDate = new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime());
    tvStartDate.setText(startDate);
    endDate = new SimpleDateFormat("yyyy-MM-dd").format(endCalendar.getTime());
    tvEndDate.setText(endDate);
  }

  @OnClick({ R.id.iv_back, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search }) public void onViewClicked(View view) {
    DatePickerDialog dialog;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_start_date:
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the values pass straight
        // through and the dialog opens on the current start date.
        dialog = new DatePickerDialog(StoreDailySaleActivity.this, startDateListener,
            startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DATE));
        dialog.show();
        break;
      case R.id.tv_end_date:
        dialog = new DatePickerDialog(StoreDailySaleActivity.this, endDateListener,
            endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
            endCalendar.get(Calendar.DATE));
        dialog.show();
        break;
      case R.id.tv_search:
        // after() compares full instants, time of day included: a start on the 10th and an end on
        // the 9th shows the toast and skips the load, while equal dates pass because startCalendar
        // was created just before endCalendar.
        if (startCalendar.after(endCalendar)) {
          showToast("开始时间不能大于结束时间");
          break;
        }
        // Search does not call the presenter directly; setting the layout refreshing leads to
        // onRefresh.
        swipeToLoadLayout.setRefreshing(true);
        break;
    }
  }
}
