/*
 * Screen for applying for bus cards and querying past applications over a date range. onCreate
 * reads two flag extras to fix or unlock the card type, builds the list and the date pickers, and
 * formats a default range from seven days ago to now. Filter dialogs and pickers only update
 * fields. A query starts when the swipe layout is set refreshing, which leads to onRefresh calling
 * the presenter with the current date strings and filter indices. The presenter answers through
 * showCardInfos, onApplySuccess or stopRefreshing, and the adapter draws rows from the shared
 * cards list.
 */
package com.torsabex.order.me.buscard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import app.util.PriceFormatter;
import app.base.BaseMvpActivity;
import com.torsabex.order.bean.BusCardInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BusCardActivity extends BaseMvpActivity<BusCardPresenter> implements View.OnClickListener,
        OnRefreshListener, BusCardView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_buscard_type)
    TextView tvBuscardType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_date_name)
    TextView tvDateName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.time_space)
    View timeSpace;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_recharge_name)
    TextView tvRechargeName;
    @BindView(R.id.tv_recharge_state)
    TextView tvRechargeState;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_buscardinfo_state)
    TextView tvBuscardinfoState;

    private String startDate;
    private String endDate;
    /**
     * Same list instance the adapter reads. It is only cleared and refilled, never replaced, so
     * the adapter always sees the current rows.
     */
    private List<BusCardInfoBean> cards = new ArrayList<>();
    private BusCardAdapter adapter;

    /**
     * Each index is the chosen dialog position minus one, so -1 stands for the first entry.
     * Indices are sent as text, so position 2 is sent as "1".
     */
    private int rechargeStateIndex = -1; //充值状态
    private int cardTypeIndex = -1; //卡片类型
    private int infoStateIndex = -1; //卡片类型

    private Calendar startCalendar;//通过获取系统时间初始化startCalendar的初始时间，默认七天前
    /**
     * End defaults to now. Both calendars keep the time of day from creation, because the pickers
     * set only year, month and day.
     */
    private Calendar endCalendar;
    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;

    /**
     * Raw flag strings from the launching intent. Their "1"/"0" combination decides in onCreate
     * whether the card type is fixed or selectable.
     */
    private String gjOrderInfo;
    private String gjServiceFlag;


    /**
     * Launches this screen. The extra keys must match the ones onCreate reads back.
     */
    public static void start(Activity activity, String gjOrderInfo, String gjServiceFlag) {
        Intent intent = new Intent(activity, BusCardActivity.class);
        intent.putExtra("GJOrderinfo", gjOrderInfo);
        intent.putExtra("gjserviceflag", gjServiceFlag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscard);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.buscard));
        // Only pull-to-refresh is used; the list is loaded in one piece with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new BusCardAdapter(cards);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //得到系统时间,默认七天前
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_MONTH,-7);
        endCalendar = Calendar.getInstance();

        //开始时间选择
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picked date is applied only while the picker view is shown. The text fields
                // and the query strings are then refreshed together.
                if (view.isShown()) {
                    startCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                }
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    endCalendar.set(year, month, dayOfMonth);
                    updateDateTexts();
                }
            }
        };

        gjOrderInfo = getIntent().getStringExtra("GJOrderinfo");
        gjServiceFlag = getIntent().getStringExtra("gjserviceflag");
        // The pairs ("1","0") and ("0","0") fix the type at index 1 with packs of 10. The pair
        // ("0","1") fixes index 0 with packs of 25. Only ("1","1") makes the type view clickable
        // so the user can choose. Any other pair keeps index -1 and sets no click handler here.
        if (gjOrderInfo.contentEquals("1") && gjServiceFlag.contentEquals("0") ||
                gjOrderInfo.contentEquals("0") && gjServiceFlag.contentEquals("0")) {
            cardTypeIndex = 1;
            // The array position is the index plus one, the same mapping the type dialog uses, so
            // index 1 shows entry 2.
            tvBuscardType.setText(getResources().getStringArray(R.array.BusCard_type)[2]);
            etNumber.setHint("申请数量(包),每包10张");
            tvBuscardType.setOnClickListener(null);
        }
        if (gjOrderInfo.contentEquals("0") && gjServiceFlag.contentEquals("1")) {
            cardTypeIndex = 0;
            tvBuscardType.setText(getResources().getStringArray(R.array.BusCard_type)[1]);
            etNumber.setHint("申请数量(包),每包25张");
            tvBuscardType.setOnClickListener(null);
        }
        if (gjOrderInfo.contentEquals("1") && gjServiceFlag.contentEquals("1")) {
            tvBuscardType.setOnClickListener(this);
        }

        ivBack.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvRechargeState.setOnClickListener(this);
        tvBuscardinfoState.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Fills startDate and endDate so that the first refresh already has both strings.
        updateDateTexts();
    }


    @Override
    protected BusCardPresenter createPresenter() {
        return new BusCardPresenter(this);
    }

    @Override
    public void showCardInfos(List<BusCardInfoBean> infos) {
        // Refills the list in place so the adapter's reference stays valid. It then stops both
        // loading indicators and scrolls back to the top.
        cards.clear();
        cards.addAll(infos);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeTarget.scrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        PriceFormatter.hideKeyboard(this, swipeTarget);
        // Sends the current date strings, and each index as text, so the default -1 goes out as
        // "-1".
        presenter.getBusCardInfo(startDate, endDate, rechargeStateIndex + "", infoStateIndex + "");
    }

    @Override
    public void onApplySuccess(String message) {
        showToast(message);
        // Setting the layout refreshing leads to onRefresh, so the list reloads and shows the new
        // application. The number field is then cleared for the next entry.
        swipeToLoadLayout.setRefreshing(true);
        etNumber.setText("");
    }

    @Override
    public void stopRefreshing() {
        // On this path the list is left empty and both indicators are stopped.
        resetList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
                new DatePickerDialog(this, startDateListener, startCalendar.get(Calendar.YEAR), startCalendar
                        .get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, endDateListener, endCalendar.get(Calendar.YEAR), endCalendar
                        .get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_recharge_state:
                new AlertDialog.Builder(this)
                        .setTitle("选择审核状态")
                        .setSingleChoiceItems(R.array.BusCard_recharge_state, rechargeStateIndex + 1,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        rechargeStateIndex = which - 1;
                                        tvRechargeState.setText(getResources().getStringArray(R.array
                                                .BusCard_recharge_state)[which]);
                                    }
                                })
                        .show();
                break;
            case R.id.tv_buscard_type:
                new AlertDialog.Builder(this)
                        .setTitle("选择卡片类型")
                        .setSingleChoiceItems(R.array.BusCard_type, cardTypeIndex + 1, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cardTypeIndex = which - 1;
                                tvBuscardType.setText(getResources().getStringArray(R.array.BusCard_type)[which]);
                                // The hint follows the type: index 0 means packs of 25, index 1
                                // packs of 10, and any other index shows no hint.
                                if(cardTypeIndex == 0){
                                    etNumber.setHint("请输入申请数量(包),每包25张");
                                }else if(cardTypeIndex == 1){
                                    etNumber.setHint("请输入申请数量(包),每包10张");
                                }else{
                                    etNumber.setHint("");
                                }
                            }
                        })
                        .show();
                break;
                case R.id.tv_buscardinfo_state:
                new AlertDialog.Builder(this)
                        .setTitle("选择卡片类型")
                        .setSingleChoiceItems(R.array.BusCardinfo_type, infoStateIndex + 1, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                infoStateIndex = which - 1;
                                tvBuscardinfoState.setText(getResources().getStringArray(R.array.BusCardinfo_type)[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_apply:
                // Only emptiness is checked. The raw text and the current cardTypeIndex, which can
                // still be -1, go to the presenter as strings.
                if (TextUtils.isEmpty(etNumber.getText())) {
                    showToast("申请数量不能为空");
                    return;
                }

                presenter.applyBusCard(cardTypeIndex + "", etNumber.getText().toString());
                break;
            case R.id.tv_search:
                // Calendar.after compares full instants, including the time of day kept from
                // creation.
                if (startCalendar.after(endCalendar)) {
                    showToast("开始时间不能大于结束时间");
                    break;
                }
                //获取相差天数
                long day = TimeUnit.DAYS.convert(endCalendar.getTime().getTime() - startCalendar.getTime().getTime(), TimeUnit.MILLISECONDS);
                if ((int)day > 63) {
                    showToast("时间跨度不能超过2个月");
                } else {
                    // For a valid range, starting the refresh animation triggers onRefresh and
                    // runs the query.
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
        }
    }

    //更新开始和结束时间
    private void updateDateTexts(){
        //开始时间
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime());
        // startDate and endDate use the yyyy-MM-dd pattern and are the exact values onRefresh
        // sends. This method must therefore run after every calendar change.
        tvStartDate.setText(startDate);
        //结束时间
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(endCalendar.getTime());
        tvEndDate.setText(endDate);
    }

    /**
     * Stops both indicators, empties the shared list and tells the adapter, leaving a blank list.
     */
    private void resetList() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        cards.clear();
        adapter.notifyDataSetChanged();
    }
}
