/*
 * Shows a date-filtered, paged list of goods rows and lets the user send a quantity for a row.
 * Loads go through the presenter with the selected date and the page counter. Results come back
 * through showGoods or showError, which append to or reset the items list that the adapter shares
 * by reference. Page 1 is requested on refresh and replaces the list, while load-more raises the
 * page before asking and showError undoes that increase. The date can be changed only while no
 * load is running, and changing it puts the list back into its refreshing state.
 */
package com.torsabex.order.me.quehuo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.QuehuoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base.BaseMvpActivity;

public class QuehuoActivity extends BaseMvpActivity<QuehuoPresenter> implements QuehuoView, DatePickerDialog.OnDateSetListener, OnLoadMoreListener, OnRefreshListener, QuehuoAdapter.QuantityListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private QuehuoAdapter adapter;
    /**
     * Holds the selected day; the picker opens on it and onDateSet overwrites it.
     */
    private Calendar calendar;
    private String date;
    /**
     * Number of the last requested page, starting at 1; onLoadMore raises it before the request
     * and showError lowers it on failure, so it stays in step with what was loaded.
     */
    private int page = 1;
    /**
     * Same list instance the adapter renders, so the adapter sees changes here only after
     * notifyDataSetChanged.
     */
    private List<QuehuoBean> items = new ArrayList<>();

    private void updateDateText() {
        // Formats as four-digit year, two-digit month and two-digit day joined by dashes; this
        // string is what loadGoods receives.
        date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        tvDate.setText(date);
        // Puts the layout into its refreshing state; the page-1 request itself is made in
        // onRefresh, the layout's refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuehuoActivity.class));
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 this asks for page 2, and if that fails showError brings the
        // counter back to 1.
        presenter.loadGoods(date, ++page);
    }

    @Override
    protected QuehuoPresenter createPresenter() {
        return new QuehuoPresenter(this);
    }

    @Override
    public void showGoods(List<QuehuoBean> goods) {
        // Page 1 comes from a refresh, so old rows are dropped and the list is scrolled to the
        // top; later pages are appended.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            items.clear();
        }
        items.addAll(goods);
        adapter.notifyDataSetChanged();
        // Both indicators are cleared because this reply may answer either a refresh or a
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showError() {
        // A failed first page empties the list rather than keeping rows from another date; a
        // failed later page keeps the rows already shown.
        if (page == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
            page--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                // The picker stays closed while a request is outstanding, so the date cannot
                // change under a load for the current date and page.
                if (!swipeToLoadLayout.isRefreshing()
                        && !swipeToLoadLayout.isLoadingMore()) {
                    // Calendar.MONTH is zero-based like the picker's month argument, so values
                    // pass both ways unchanged.
                    DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR)
                            , calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quehuo);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.quehuo_title));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuehuoAdapter(items, this);
        swipeTarget.setAdapter(adapter);

        calendar = Calendar.getInstance();
        updateDateText();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // only react while the picker is still on screen
        if (view.isShown()) {
            calendar.set(year, month, dayOfMonth);
            updateDateText();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so showGoods treats the reply as a fresh list.
        page = 1;
        presenter.loadGoods(date, page);
    }

    @Override
    public void onGetGoods(int position, double amount) {
        // position matches an index in items because the adapter renders that same list.
        presenter.updateDiffQty(items.get(position).gdgid, amount);
    }
}
