/*
 * Lists distribution orders for the current store in a pull-to-refresh list and lets the user send
 * receivable ones to the receiving detail screen. The intent's "type" extra picks a mode: 0 or any
 * other value. The mode changes the title, the status names, the row layout and the detail call.
 * Every reload starts with setRefreshing(true) on the swipe layout, which leads to onRefresh;
 * onRefresh asks the presenter, and the presenter answers through showItems or showEmpty. The
 * activity and the adapter read one shared list, so the list is only ever mutated in place.
 */
package com.torsabex.order.me.peihuodan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.RefreshEvent;
import app.util.ObjectBoxHolder;
import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.PHDDetailBean;
import com.torsabex.order.bean.PHDDetailBean_;
import com.torsabex.order.bean.PeiHuoDanBean;
import com.torsabex.order.me.peihuodan.detail.PHDDetailActivity;
import com.torsabex.order.view.LoginEditText;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class PeiHuoDanActivity extends BaseMvpActivity<PeiHuoDanPresenter> implements PeiHuoDanView,
        OnRefreshListener {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_search)
    LoginEditText etSearch;
    @BindView(R.id.tv_peihuodan_type)
    TextView tvPeihuodanType;
    @BindView(R.id.bt_phd)
    Button btPHD;

    /**
     * Holds the text of the last submitted search and changes only in doSearch, so a
     * pull-to-refresh reuses it rather than whatever is currently typed in the box.
     */
    private String searchText = "";
    /**
     * Index into the status dialog's three names, and it is sent to the presenter as the state. It
     * starts at 1 to match the default label set in onCreate, which is the second name in either
     * mode.
     */
    private int statusIndex = 1;
    /**
     * 0 for the mode opened by start. It is read once from the intent in onCreate and then passed
     * to the adapter, the presenter and the detail launch.
     */
    private int pageType;
    private PeiHuoDanAdapter adapter;
    /**
     * The same list instance the adapter reads, so it must be cleared and refilled rather than
     * reassigned.
     */
    private List<PeiHuoDanBean> items = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, PeiHuoDanActivity.class);
        starter.putExtra("type", 0);
        context.startActivity(starter);
    }

    /**
     * Any value other than 0 selects the second mode wherever pageType is tested.
     */
    public static void startWithType(Context context, int pageType) {
        Intent starter = new Intent(context, PeiHuoDanActivity.class);
        starter.putExtra("type", pageType);
        context.startActivity(starter);
    }

    @Override
    protected PeiHuoDanPresenter createPresenter() {
        return new PeiHuoDanPresenter(this);
    }

    /**
     * Scrolls to the top, then swaps the shared list's contents and stops the spinner.
     * notifyDataSetChanged also fires the observer's onChanged, which recomputes the receive
     * button.
     */
    @Override
    public void showItems(List<PeiHuoDanBean> items) {
        swipeTarget.scrollToPosition(0);
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Called when a request fails. Emptying the list also disables the receive button through the
     * adapter observer.
     */
    @Override
    public void showEmpty() {
        items.clear();
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick({R.id.tv_peihuodan_type, R.id.iv_back, R.id.bt_phd, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_peihuodan_type:
                // The labels depend on the mode, but only the chosen index reaches the presenter.
                String[] statusNames;
                if (pageType == 0)
                    statusNames = new String[]{"全部", "已发货", "已收货"};
                else
                    statusNames = new String[]{"全部", "已审核", "已收货"};
                new AlertDialog.Builder(this)
                        .setTitle("选择单据状态")
                        .setSingleChoiceItems(statusNames, statusIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Picking an entry stores its index and starts a reload with it.
                                // Cancelling leaves both the label and the index unchanged.
                                dialog.dismiss();
                                tvPeihuodanType.setText(statusNames[which]);
                                statusIndex = which;
                                swipeToLoadLayout.setRefreshing(true);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_phd:
                // Keeps only rows that are selected, have an empty ordernum and show the shipped
                // or approved status; other selected rows are skipped without notice.
                ArrayList<String> ids = new ArrayList<>();
                for (PeiHuoDanBean item : items) {
                    if (item.isSelect && TextUtils.isEmpty(item.ordernum)) {
                        if (item.statName.contentEquals("已发货") || item.statName.contentEquals("已审核"))
                            ids.add(item.stkNum);
                    }
                }
                // For example, two selected rows where one is already received give one id and
                // open the detail screen. If no row qualifies, a toast is shown instead.
                if (ids.size() == 0)
                    showToast("没有可收货单据");
                else {
                    // Mode 0 calls launchDetail, and any other mode passes the fixed type 1
                    // instead of pageType.
                    if (pageType == 0)
                        PHDDetailActivity.launchDetail(view.getContext(), ids, true);
                    else
                        PHDDetailActivity.launchDetailWithType(view.getContext(), ids, true, 1);
                }
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

    /**
     * Does nothing while a refresh is running, so a scan or a Search key press during a load is
     * dropped. Otherwise it captures the box text, which onRefresh then sends.
     */
    private void doSearch() {
        if (swipeToLoadLayout.isRefreshing())
            return;
        searchText = etSearch.getText().toString();
        etSearch.clearFocus();
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peihuodan);
        ivBack.setVisibility(View.VISIBLE);
        pageType = getIntent().getIntExtra("type", 0);
        // The default label is the second status name, which matches statusIndex 1.
        if (pageType == 0) {
            tvToolTitle.setText("统配收货");
            tvPeihuodanType.setText("已发货");
        } else {
            tvToolTitle.setText("直配收货");
            tvPeihuodanType.setText("已审核");
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only one page (GlobalState.storeId) is ever requested.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PeiHuoDanAdapter(items, pageType);
        // Keeps the receive button enabled only while some row is selected. Both full updates from
        // showItems/showEmpty and single-row changes from the adapter's tap toggle arrive here.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateButtonState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateButtonState();
            }
        });
        swipeTarget.setAdapter(adapter);
        // Posted so that the first load starts after the layout has run. setRefreshing(true) then
        // leads to onRefresh.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // The keyboard's search action behaves the same as the search button.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // Any RefreshEvent posted on the bus reloads the list. The subscription is released in
        // onDestroy.
        eventSubscription = RxBus.getDefault().toObservable(RefreshEvent.class)
                .subscribe(new RxBusSubscriber<RefreshEvent>() {
                    @Override
                    protected void onEvent(RefreshEvent refreshEvent) {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                });
        // 按创建时间与两天前比较，筛选并删除本地配货单明细
        Box<PHDDetailBean> box = ObjectBoxHolder.getBoxStore().boxFor(PHDDetailBean.class);
        // 172800000 ms is 48 × 3600 × 1000. The query matches rows whose createDate is before that
        // cutoff; they are removed, and then the query is closed.
        Query<PHDDetailBean> query = box.query()
                .less(PHDDetailBean_.createDate, new Date(new Date().getTime() - 172800000L))
                .build();
        box.remove(query.find());
        query.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription made in onCreate so that events no longer reach this
        // activity.
        eventSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so scanner broadcasts are handled only while
        // the screen is in the foreground.
        unregisterReceiver(scanReceiver);
    }

    @Override
    public void onRefresh() {
        // Requests the list with the current status index, the last submitted search text and the
        // mode.
        PriceFormatter.hideKeyboard(this, swipeTarget);
        presenter.fetchList(statusIndex, searchText, pageType);
    }

    /**
     * Checks every item; an empty list leaves the button disabled.
     */
    private void updateButtonState() {
        boolean select = false;
        for (PeiHuoDanBean item : items)
            if (item.isSelect)
                select = true;
        btPHD.setEnabled(select);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.android.server.scannerservice.broadcast");
        // The maximum priority matters only for ordering among receivers of an ordered broadcast.
        iFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(scanReceiver, iFilter);
    }

    /**
     * Reads the scannerdata extra, trims it and strips carriage returns. A non-empty code is
     * written into the search box and searched, so a scan acts like typing and pressing search.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.server.scannerservice.broadcast")) {
                String qrCode = intent.getStringExtra("scannerdata").trim();
                qrCode = qrCode.replaceAll("\r", "");
                if (!TextUtils.isEmpty(qrCode)) {
                    etSearch.setText(qrCode);
                    doSearch();
                }
            }
        }
    };

    private Subscription eventSubscription;

}
