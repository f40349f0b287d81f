/*
 * Pages through a filtered list of detail records. The user picks a date type, a start and end
 * date and a transaction type, and each change clears the list through resetList. A load starts
 * when the SwipeToLoadLayout is put into refreshing state, which leads to onRefresh for page 1,
 * and scrolling to the end calls onLoadMore for the next page. The presenter answers through
 * showDetails, showTypes or onLoadFailed. The adapter renders the shared details list, so these
 * callbacks only change that list and the page counter.
 */
package com.torsabex.order.me.bianmindetail;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.torsabex.order.R;
import com.torsabex.order.bean.BianMinDetailBean;
import com.torsabex.order.bean.BianMinTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.BaseMvpActivity;

public class BianMinDetailActivity extends BaseMvpActivity<BianMinDetailPresenter>
        implements BianMinDetailView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * 1-based index into R.array.bianmin_date_type. The dialog opens at dateType - 1, so the
     * default 2 preselects the second entry.
     */
    private int dateType = 2;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * yyyy-MM-dd strings built from the two calendars by updateDateTexts and sent with every load
     * request.
     */
    private String startDate;
    private String endDate;

    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;

    private List<BianMinTypeBean> typeList;
    private String[] typeNames;
    /**
     * typeId is the ID sent with requests and stays 0 until showTypes supplies the first type.
     * typeIndex is the matching position in typeNames, used as the dialog's checked item.
     */
    private int typeId = 0;
    private int typeIndex = 0;

    /**
     * Number of the last page requested. onRefresh sets it to 1, onLoadMore increments it before
     * the request, onLoadFailed steps it back after a failed later page, and resetList sets it to
     * 0.
     */
    private int page = 1;
    /**
     * This same list object is handed to the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    private List<BianMinDetailBean> details = new ArrayList<>();
    private BianMinDetailAdapter adapter;

    /**
     * Drops the loaded rows after a filter change and stops any spinner, but requests no new data.
     * The list refills on the next refresh or load-more.
     */
    private void resetList() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        details.clear();
        adapter.notifyDataSetChanged();
        // The next load-more then requests page 1 of the new filter.
        page = 0;
    }

    private void updateDateTexts() {
        // Both strings are rebuilt whenever either calendar changes, so the request parameters and
        // the labels always match the calendars.
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime());
        tvStartDate.setText(startDate);
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(endCalendar.getTime());
        tvEndDate.setText(endDate);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BianMinDetailActivity.class));
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 has loaded this asks for page 2, and after resetList it asks
        // for page 1.
        presenter.loadDetails(dateType, startDate, endDate, typeId, ++page);
    }

    @Override
    protected BianMinDetailPresenter createPresenter() {
        return new BianMinDetailPresenter(this);
    }

    @Override
    public void showDetails(List<BianMinDetailBean> details) {
        // this.details is the adapter's list and details is the page just received. A first page
        // drops the old rows and scrolls to the top, while later pages are appended.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            this.details.clear();
        }
        this.details.addAll(details);
        adapter.setDateType(dateType);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showTypes(List<BianMinTypeBean> types) {
        // Expects a non-empty list. The first type becomes the default typeId, matching typeIndex
        // 0. typeNames keeps the list's order, so a dialog position maps back to an ID through
        // typeList.
        typeList = types;
        typeNames = new String[types.size()];
        typeId = types.get(0).id;
        for (int i = 0; i < types.size(); ++i) {
            typeNames[i] = types.get(i).name;
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed first page leaves the list empty rather than showing rows from an earlier
        // filter.
        if (page == 1) {
            details.clear();
            adapter.setDateType(dateType);
        } else if (page > 1) {
            // The failed page was not loaded, so the next load-more asks for it again.
            page--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianmin_detail);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("便民资金明细");

        // Init date
        startCalendar = Calendar.getInstance();
        // The default range runs from this time yesterday to now, a span of one day.
        startCalendar.add(Calendar.DATE, -1);
        endCalendar = Calendar.getInstance();
        updateDateTexts();

        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The callback only takes effect while the picker is on screen; otherwise the
                // chosen date is ignored.
                if (view.isShown()) {
                    // month is 0-based as in Calendar, which matches how the dialog was opened.
                    // Calendar.set with three fields keeps the existing time of day.
                    startCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                    resetList();
                }
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    endCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                    resetList();
                }
            }
        };

        // Until the types arrive, typeId stays 0, and any load started before then sends 0.
        presenter.loadTypes();

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter must exist before setRefreshing(true) starts the first load, because
        // showDetails, onLoadFailed and resetList all use it.
        adapter = new BianMinDetailAdapter(details);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Resets paging so that showDetails treats the answer as a first page.
        presenter.loadDetails(dateType, startDate, endDate, typeId, page = 1);
    }

    @OnClick({R.id.iv_back, R.id.tv_date_type, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_type, R.id.tv_search})
    public void onViewClicked(View view) {
        // Only the date-type and type cases set dialog. The shared block at the end adds a cancel
        // button and shows it.
        AlertDialog.Builder dialog = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_type:
                // Single choice for date type
                dialog = new AlertDialog.Builder(this)
                        .setTitle("选择日期类型")
                        .setSingleChoiceItems(R.array.bianmin_date_type, dateType - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // which is 0-based, so the first array entry becomes dateType 1.
                                dateType = which + 1;
                                tvDateType.setText(getResources().getStringArray(R.array.bianmin_date_type)[which]);
                                resetList();
                            }
                        });
                break;
            case R.id.tv_start_date:
                // Date dialog
                new DatePickerDialog(this, startDateListener, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE))
                        .show();
                break;
            case R.id.tv_end_date:
                // Date dialog
                new DatePickerDialog(this, endDateListener, endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE))
                        .show();
                break;
            case R.id.tv_type:
                dialog = new AlertDialog.Builder(this)
                        .setTitle("选择交易类型")
                        .setSingleChoiceItems(typeNames, typeIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The chosen position picks both the label and, through typeList,
                                // the ID sent with later requests.
                                typeIndex = which;
                                tvType.setText(typeNames[which]);
                                typeId = typeList.get(which).id;
                                resetList();
                            }
                        });
                break;
            case R.id.tv_search:
                // The span may not exceed 63 days
                int diff = (int) TimeUnit.DAYS.convert(endCalendar.getTime().getTime()
                        - startCalendar.getTime().getTime(), TimeUnit.MILLISECONDS);
                // diff counts whole days between the two calendars, time of day included, with the
                // remainder dropped. For example, 63 days and 23 hours gives 63 and passes, while
                // 64 days is rejected. If start is after end, diff is negative and the next check
                // catches it. Only when both checks pass does setRefreshing(true) start a page-1
                // load.
                if (diff > 63) {
                    showToast("时间跨度不能超过两个月");
                    break;
                }
                // The start date may not be after the end date
                if (startCalendar.after(endCalendar)) {
                    showToast("开始时间不能大于结束时间");
                    break;
                }
                // Start loading
                swipeToLoadLayout.setRefreshing(true);
                break;
        }
        if (dialog != null) {
            dialog.setNegativeButton("取消", null)
                    .show();
        }
    }
}
