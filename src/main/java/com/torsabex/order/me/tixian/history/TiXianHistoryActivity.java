/*
 * Lists history records for a chosen date range. Two calendars hold the range, which starts thirty
 * days back and ends now. Picking a date in either dialog sets its calendar and calls
 * updateDateRange, which rejects a start after the end, writes both formatted dates to the labels
 * and the string fields, and starts a refresh. The refresh calls onRefresh, which sends the stored
 * strings to TiXianHistoryPresenter, and the answer comes back through showHistory or showEmpty.
 */
package com.torsabex.order.me.tixian.history;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.TiXianHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base.BaseMvpActivity;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * 提现历史记录
 */

public class TiXianHistoryActivity extends BaseMvpActivity<TiXianHistoryPresenter> implements TiXianHistoryView, OnRefreshListener {
    /**
     * These hold the range currently chosen in the dialogs; requests send startDate and endDate,
     * not these.
     */
    private Calendar startCalendar, endCalendar;

    /**
     * Written only when the range passes the order check. After a rejected pick the calendar keeps
     * the rejected date while these strings keep the last accepted range, so the dialog reopens on
     * the rejected date.
     */
    private String startDate, endDate;

    private TiXianHistoryAdapter adapter;
    /**
     * The adapter is given this same object, so it is only changed in place.
     */
    private List<TiXianHistoryBean> historyList = new ArrayList<>();

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_start_date) TextView tvStartDate;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;

    private DatePickerDialog.OnDateSetListener startDateListener, endDateListener;

    public static void start(Context context) {
        Intent starter = new Intent(context, TiXianHistoryActivity.class);
        context.startActivity(starter);
    }


    /**
     * Stops the spinner, then replaces the contents in place so the adapter still shows this list.
     */
    @Override public void showHistory(List<TiXianHistoryBean> histories) {
        swipeToLoadLayout.setRefreshing(false);
        historyList.clear();
        historyList.addAll(histories);
        adapter.notifyDataSetChanged();
    }

    @Override protected TiXianHistoryPresenter createPresenter() {
        return new TiXianHistoryPresenter(this);
    }

    /**
     * Called on failure: it clears earlier results so they are not shown for a range that failed
     * to load.
     */
    @Override public void showEmpty() {
        swipeToLoadLayout.setRefreshing(false);
        historyList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_history);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("历史记录");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        startCalendar = Calendar.getInstance();
        // The start is moved thirty days back but keeps the current time of day.
        startCalendar.add(Calendar.DATE, -30);
        endCalendar = Calendar.getInstance();
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The change is applied only while the picker is still shown, so a callback for a
                // picker that is no longer on screen leaves the range alone.
                if (view.isShown()) {
                    // Only year, month and day change, and the time of day stays. If the same day
                    // is picked for both ends, the check passes, because startCalendar was created
                    // just before endCalendar and so has an earlier or equal time.
                    startCalendar.set(year, monthOfYear, dayOfMonth);
                    updateDateRange();
                }
            }
        };
        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (view.isShown()) {
                    endCalendar.set(year, monthOfYear, dayOfMonth);
                    updateDateRange();
                }
            }
        };


        // Fills both date labels and the strings onRefresh sends, and sets the layout to
        // refreshing.
        updateDateRange();

        // The activity is passed as the context the adapter inflates rows with.
        adapter = new TiXianHistoryAdapter(TiXianHistoryActivity.this, historyList);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each request covers the whole range, so only refresh is used.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override public void onRefresh() {
        // Sends the last accepted range, even if a later pick was rejected.
        presenter.searchHistory(startDate, endDate);
    }

    @OnClick({ R.id.tv_start_date, R.id.tv_end_date }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                // DatePickerDialog and Calendar.MONTH both count months from zero, so the values
                // pass through unchanged.
                new DatePickerDialog(this, startDateListener, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, endDateListener, endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    private void updateDateRange() {
        // Compares full instants, so equal start and end pass.
        if (startCalendar.after(endCalendar)) {
            showToastMessage("开始时间不能大于结束时间");
            return;
        }
        // Months and days are zero-padded; the fifth day of the third month is written as -03-05
        // after the year.
        SimpleDateFormat round = new SimpleDateFormat("yyyy-MM-dd");
        startDate = round.format(startCalendar.getTime());
        tvStartDate.setText(startDate);
        endDate = round.format(endCalendar.getTime());
        tvEndDate.setText(endDate);
        // Every accepted change to the range therefore sends a new request through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }
}
