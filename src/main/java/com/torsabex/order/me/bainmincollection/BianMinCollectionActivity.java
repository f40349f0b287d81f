/*
 * Shows a paged list of BianMinCollectionBean rows filtered by a date type and a start and end
 * date, and requests pages through BianMinCollectionPresenter. Pull-to-refresh loads page 0 and
 * pull-up loads the next page, both sending the current filter. showCollections and onLoadFailed,
 * from BianMinCollectionView, take in a loaded page or a failure. pageIndex is the state tying
 * these together: showCollections replaces rows on page 0 and appends otherwise, and clearList and
 * onLoadFailed adjust it so the next load-more asks for the right page. Changing a filter empties
 * the list, and the search button checks the date range before starting a refresh.
 */
package com.torsabex.order.me.bainmincollection;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.BianMinCollectionBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BianMinCollectionActivity extends BaseMvpActivity<BianMinCollectionPresenter>
    implements BianMinCollectionView, OnRefreshListener, OnLoadMoreListener {

    /**
     * 1-based date type: the dialog shows item dateType - 1 as checked and stores which + 1, so
     * the default 2 selects the second entry of R.array.bianmin_date_type.
     */
    private int dateType = 2;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * yyyy-MM-dd text of the two calendars, rebuilt by updateDateTexts and sent as is to the
     * presenter.
     */
    private String startDate;
    private String endDate;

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
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;

    private BianMinCollectionAdapter adapter;
    private List<BianMinCollectionBean> items = new ArrayList<>();
    /**
     * Page last requested: onRefresh sets it to 0 and onLoadMore adds 1 before calling the
     * presenter, and showCollections reads it to choose between replace and append.
     */
    private int pageIndex = 0;


    @Override
    protected BianMinCollectionPresenter createPresenter() {
        return new BianMinCollectionPresenter(this);
    }

    /**
     * Runs when a filter changes: stops both spinners and empties the rows, but loads nothing
     * until the user refreshes, searches or loads more.
     */
    private void clearList() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        items.clear();
        adapter.notifyDataSetChanged();
        // The next load-more then requests page 0 of the new filter.
        pageIndex = -1;
    }

    @Override
    public void showCollections(List<BianMinCollectionBean> collections) {
        // Page 0 replaces the rows; later pages append.
        if (pageIndex == 0) {
            items.clear();
        }
        items.addAll(collections);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadFailed() {
        // Like an empty page: a failed first page empties the list, a later one keeps the rows.
        showCollections(new ArrayList<BianMinCollectionBean>());
        // The failed page is requested again by the next load-more.
        if (pageIndex >= 0) {
            // Example: page 3 fails, pageIndex drops to 2, and the next load-more asks for 3
            // again; a failed page 0 drops to -1, so load-more retries 0.
            pageIndex--;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianmin_collection);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("便民服务统计");

        // Default range is yesterday to now; both keep the current time of day, which later picks
        // keep because set changes only year, month and day.
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DATE, -1);
        endCalendar = Calendar.getInstance();

        updateDateTexts();

        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Acts only while the picker is on screen; otherwise the date and list stay as
                // they are. DatePicker's month is 0-based like Calendar's, so it passes straight
                // through.
                if (view.isShown()) {
                    startCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                    clearList();
                }
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    endCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                    clearList();
                }
            }
        };

        // Listeners are attached before setRefreshing(true) below, since that refresh is what
        // loads page 0 through onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(BianMinCollectionActivity.this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new BianMinCollectionAdapter(items);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setRefreshing(true);
    }

    private void updateDateTexts() {
        // Both strings are rebuilt whenever either calendar changes, so submit always sends the
        // pair shown on screen.
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime());
        tvStartDate.setText(startDate);
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(endCalendar.getTime());
        tvEndDate.setText(endDate);
    }

    /**
     * Launches this screen from any Context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BianMinCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        presenter.submit(dateType, startDate, endDate, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; onLoadFailed steps back if that page fails.
        pageIndex++;
        presenter.submit(dateType, startDate, endDate, pageIndex);
    }

    @OnClick({R.id.iv_back, R.id.tv_date_type, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_type:
                new AlertDialog.Builder(BianMinCollectionActivity.this)
                        .setTitle("选择日期类型")
                        .setSingleChoiceItems(R.array.bianmin_date_type, dateType - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dateType = which + 1;
                                // The label is read from the same array at the chosen index, so it
                                // matches the checked item.
                                tvDateType.setText(getResources().getStringArray(R.array.bianmin_date_type)[which]);
                                clearList();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_start_date:
                new DatePickerDialog(BianMinCollectionActivity.this, startDateListener,
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH) )
                        .show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(BianMinCollectionActivity.this, endDateListener,
                        endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH) )
                        .show();
                break;
            case R.id.tv_search:
                String message = "";
                // Span in whole days, truncated: 63 days and 23 hours counts as 63 and passes,
                // while 64 days is refused. A start after the end gives a negative count, which
                // passes this test and is caught by the next one.
                if ((int) TimeUnit.DAYS.convert(endCalendar.getTime().getTime() -
                        startCalendar.getTime().getTime(), TimeUnit.MILLISECONDS) > 63) {
                    message = "时间跨度不能超过2个月";
                } else if (startCalendar.after(endCalendar)) {
                    message = "开始时间不能大于结束时间";
                }
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                } else {
                    // Only a valid range starts a refresh, which requests page 0 with the current
                    // filter.
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
            default:
                break;
        }
    }
}
