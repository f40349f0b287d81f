/*
 * Query screen for recharge records: the user picks a start and end date, a recharge state and a
 * pay state, may type a card number and a POS number, then presses search. Search checks the date
 * range and puts the swipe layout into its refreshing state, and onRefresh, the layout's refresh
 * callback, sends the stored filter values to the presenter. The presenter answers through
 * showTransitList or onRequestFailed, and both stop the refresh indicator. The result list is one
 * object shared by reference with the adapter, so it is only ever changed in place and then the
 * adapter is notified.
 */
package com.torsabex.order.me.transit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import app.util.PriceFormatter;
import app.base.BasePresenter;
import app.base.BaseMvpActivity;
import com.torsabex.order.bean.TransitListBean;
import com.torsabex.order.view.LoginEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransitQueryActivity extends BaseMvpActivity<TransitQueryPresenter> implements View.OnClickListener, OnRefreshListener, TransitQueryView {

    /**
     * Opens this screen with no extras, because every filter starts from its default.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TransitQueryActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.time_space)
    View timeSpace;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_recharge_state)
    TextView tvRechargeState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.et_transit_no)
    LoginEditText etTransitNo;
    @BindView(R.id.et_jpos_no)
    LoginEditText etJposNo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Reads transitList directly, so it must be given the same list instance that is later cleared
     * and refilled.
     */
    private TransitQueryAdapter adapter;

    private DatePickerDialog.OnDateSetListener startDateListener;

    private DatePickerDialog.OnDateSetListener endDateListener;

    /**
     * Both calendars keep the time of day from when the screen was created, because the date
     * pickers change only year, month and day.
     */
    private Calendar startDate;//查询的开始时间

    private Calendar endDate;//查询的结束时间

    /**
     * Index of the chosen entry in the recharge-state array; it is kept so the dialog reopens with
     * the same entry checked.
     */
    private int rechargeIndex = 0;//充值状态的索引值

    private int payIndex = 0;//支付状态的索引值

    /**
     * Sent to the presenter as index minus one, so the initial "-1" matches index 0, the first
     * array entry.
     */
    private String rechargeStateCode = "-1";//充值状态的字段值

    private String payStateCode = "-1";//支付状态的字段值

    private String startDateText;//提交的开始时间

    private String endDateText;//提交的结束时间

    private String jposNo;//POS号编码

    private String transitNo;//Transit卡编码

    /**
     * Passed to the adapter in onCreate, which renders from this exact instance; reassigning the
     * field would leave the adapter showing the old list.
     */
    private List<TransitListBean> transitList = new ArrayList<>();//查询后的交通卡列表集合

    protected TransitQueryPresenter createPresenter() {
        return new TransitQueryPresenter(this);
    }

    /**
     * Delegates to createPresenter, so each call builds a new presenter bound to this view.
     */
    protected BasePresenter createPresenter2() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_query);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        tvToolTitle.setText("公交卡充值查询");

        swipeToLoadLayout.setOnRefreshListener(this);

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvRechargeState.setOnClickListener(this);
        tvPayState.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // The default range runs from one day before now to now, both at the current time of day.
        startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH, -1);
        endDate = Calendar.getInstance();

        // Must run here so startDateText and endDateText hold values before any refresh can send
        // them.
        updateDateText();

        // Only pull-to-refresh is used, because the query returns the whole result at once and has
        // no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        adapter = new TransitQueryAdapter(TransitQueryActivity.this, transitList);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(TransitQueryActivity.this, LinearLayoutManager.VERTICAL, false));

        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Applies the choice only while the picker is still on screen, so a callback that
                // arrives after the dialog is gone leaves the date unchanged.
                if (view.isShown()) {
                    // The month is zero-based, as the picker delivers it and as Calendar expects,
                    // so it is stored without adjustment.
                    startDate.set(year, month, dayOfMonth);
                    updateDateText();
                }
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    endDate.set(year, month, dayOfMonth);
                    updateDateText();
                }
            }
        };
    }

    private void updateDateText() {
        // Formats dates as a four-digit year, then month and day, joined by hyphens. These texts
        // are both shown and sent by onRefresh, so they must be recomputed after every date
        // change.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        startDateText = sdf.format(startDate.getTime());
        tvStartDate.setText(startDateText);

        endDateText = sdf.format(endDate.getTime());
        tvEndDate.setText(endDateText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
                // Opens the picker on the current start date; Calendar.MONTH is zero-based,
                // matching what the picker takes.
                new DatePickerDialog(this, startDateListener, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, endDateListener, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_recharge_state:
                new AlertDialog.Builder(this)
                        .setTitle("选择充值状态")
                        .setSingleChoiceItems(R.array.Transit_recharge_state, rechargeIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                rechargeIndex = which;
                                // Maps the checked position to the code sent to the presenter; for
                                // example, position 0 gives "-1" and position 2 gives "1".
                                rechargeStateCode = String.valueOf(rechargeIndex - 1);
                                // The label comes from the same array and position as the code, so
                                // the text shown and the value sent stay in step.
                                tvRechargeState.setText(getResources().getStringArray(R.array.Transit_recharge_state)[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_pay_state:
                new AlertDialog.Builder(this)
                        .setTitle("请选择支付状态")
                        .setSingleChoiceItems(R.array.Transit_pay_state, payIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                payIndex = which;
                                // Same mapping as the recharge state: position 0 gives "-1" and
                                // position 1 gives "0".
                                payStateCode = String.valueOf(payIndex - 1);
                                tvPayState.setText(getResources().getStringArray(R.array.Transit_pay_state)[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_search:
                // The two numbers are read only when search is pressed; a pull-to-refresh reuses
                // the last values read, which are null before the first search.
                transitNo = etTransitNo.getText().toString();
                jposNo = etJposNo.getText().toString();
                // Compares full timestamps including time of day, so equal dates with the start at
                // an earlier time pass.
                if (startDate.after(endDate)) {
                    showToast("开始时间不能大于结束时间");
                } else if ((int) TimeUnit.DAYS.convert(endDate.getTime().getTime() - startDate.getTime().getTime(), TimeUnit.MILLISECONDS) > 63) {
                    showToast("时间跨度不能超过2个月");
                } else {
                    // Setting the layout to refreshing is what leads to onRefresh, which sends the
                    // query; search itself sends nothing.
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
            default:
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        PriceFormatter.hideKeyboard(this, swipeTarget);
        // Sends the stored text values, not the calendars, so the dates go out in the yyyy-MM-dd
        // form built by updateDateText.
        presenter.query(startDateText, endDateText, rechargeStateCode, payStateCode, transitNo, jposNo);
    }

    /**
     * Stops both indicators and empties the shared list, so a failed query shows no rows instead
     * of the results of the previous query.
     */
    private void resetListState() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        transitList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed() {
        resetListState();
    }


    @Override
    public void showTransitList(List<TransitListBean> transitList) {
        // The parameter shadows the field, hence the qualified name. The results are copied into
        // the shared list rather than replacing it, because the adapter holds that instance.
        TransitQueryActivity.this.transitList.clear();
        TransitQueryActivity.this.transitList.addAll(transitList);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
