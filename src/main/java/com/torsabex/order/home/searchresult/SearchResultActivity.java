/*
 * Shows goods search results for a keyword a page at a time and lets the user change cart
 * quantities and stock limits for each row. A search starts from the launching intent, from
 * onNewIntent or from a scanner broadcast: each sets the title and puts the layout into its
 * refreshing state, and onRefresh then asks the presenter for page 1. Presenter replies come back
 * through showGoods, onLoadFailed, updateCartCount and showStockAdjust, which all edit goodsList,
 * the list the adapter draws. Two RxBus subscriptions are taken in onCreate and released in
 * onDestroy, and they copy cart totals and stock values from bus events into matching rows.
 */
package com.torsabex.order.home.searchresult;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.NamedAmount;
import app.model.StockChangeEvent;
import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.StockAdjustBean;
import com.torsabex.order.home.GoodsAdapter;
import com.torsabex.order.home.GoodsItemAnimator;
import com.torsabex.order.home.detail.GoodsDetailActivity;
import com.torsabex.order.home.scan.ScanActivity;
import com.torsabex.order.home.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * @Description 搜索结果页面
 */
public class SearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements OnRefreshListener, OnLoadMoreListener, SearchResultView,
        GoodsAdapter.GoodsActionListener {
    @BindView(R.id.iv_back)
    ImageView             ivBack;
    @BindView(R.id.tv_search)
    TextView              tvSearch;
    @BindView(R.id.swipe_target)
    RecyclerView          swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout     swipeToLoadLayout;
    GoodsAdapter          goodsAdapter;

    /**
     * Kept, like stockSubscription, so onDestroy can stop the bus from calling into this activity.
     */
    private Subscription busSubscription;
    private Subscription stockSubscription;

    private String searchTitle;
    /**
     * The one-based number of the page last requested: onRefresh sets it to 1, onLoadMore raises
     * it, and onLoadFailed lowers it again when a later page fails.
     */
    private int page = 1;

    /**
     * Every GoodsAdapter built here gets this same list, so rows edited in place show up after a
     * notify call.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * This is the row last passed to onAmountChanged or onStockAdjust. The async reply in
     * showStockAdjust is written to this row; updateCartCount finds its row by the goods id.
     */
    private int position;

    // Loads the next page of search results
    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and onLoadFailed lowers it on failure, so
        // a retry asks for the same page.
        page++;
        presenter.loadGoods(searchTitle, page);
    }

    /**
     * EasyPermissions calls this method again once request code 3 is granted, so a granted request
     * still ends in ScanActivity.start.
     */
    @AfterPermissionGranted(3)
    private void requestScanPermission() {
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The scanner screen opens only when both camera and storage permissions are held;
        // otherwise the user is asked for both under code 3.
        if (EasyPermissions.hasPermissions(this, permissions))
            ScanActivity.start(this);
        else
            EasyPermissions.requestPermissions(this, getString(R.string.permission_tip), 3, permissions);
    }

    @Override
    public void showGoods(List<GoodsBean> list) {
        // A first page replaces the list and the adapter and scrolls to the top. Any later page is
        // added to the end of the current rows.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            goodsList.clear();
            goodsList.addAll(list);
            goodsAdapter = new GoodsAdapter(goodsList, this, true);
            swipeTarget.setAdapter(goodsAdapter);
        } else {
            goodsList.addAll(list);
            goodsAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped, because showGoods handles replies to both refresh and
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // A reply with fewer than 20 rows is treated as the last page. For example, 20 rows leave
        // load-more on, while 13 rows turn it off.
        if (list.size() < 20)
            swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void onLoadFailed() {
        // If the first page fails, the screen shows an empty list. If page 3 fails, page goes back
        // to 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            goodsList.clear();
            goodsAdapter = new GoodsAdapter(goodsList, this, true);
            swipeTarget.setAdapter(goodsAdapter);
        } else {
            page--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public void onAmountChanged(int position, int qty) {
        this.position = position;
        GoodsBean bean = goodsList.get(position);
        // The requested count is multiplied by the pack size before it is checked. For example,
        // stkoutqpc 12 and qty 3 give 36, which passes when limitedQty is 0 (no limit) or is 36 or
        // more.
        double allnum = bean.stkoutqpc * qty;
        if (bean.limitedQty == 0.0 || (allnum <= bean.limitedQty)) {
            double price = 0.0;
            // whsprc is used as the price when salesPrice is 0.
            if (goodsList.get(position).salesPrice == 0.0)
                price = goodsList.get(position).whsprc;
            else
                price = goodsList.get(position).salesPrice;
            // The quantity sent is in units (qty × stkoutqpc), the same figure that was checked
            // against the limit.
            presenter.addToCart(goodsList.get(position).gid, price, qty * goodsList.get(position).stkoutqpc);
        } else {
            showToastResource(R.string.over_order_count);
            // Redraws the row from its bean, so the rejected count is not left on screen.
            goodsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAmountCleared(int position) {
        this.position = position;
        // If the removal succeeds, the presenter calls updateCartCount with 0 for this gid.
        presenter.removeGoods(goodsList.get(position).gid);
    }

    @Override
    public void updateCartCount(String gid, double qty) {
        // The reply goes to its own goods' row, even when another row was changed before it came.
        int position = -1;
        // The loop does not stop at a match, so if a gid appears twice, the last matching row is
        // updated.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).gid.equals(gid)) position = i;
        }
        if (position < 0) return;
        // orderCount becomes the change from the old total. For example, qty 24 and a reply of 36
        // give orderCount 12 and qty 36.
        goodsList.get(position).orderCount = qty - goodsList.get(position).qty;
        goodsList.get(position).qty = qty;
        // The payload lets the adapter rebind this row partly instead of fully.
        goodsAdapter.notifyItemChanged(position, "update_cart_count");
    }

    @Override
    public void onStockAdjust(int position, int low, int high, int cur) {
        this.position = position;
        // The new low, high and current values are sent together with the row's present lowinv,
        // highinv and curKucun.
        presenter.adjustStock(goodsList.get(position).gid, low, high, cur, goodsList.get(position).lowinv, goodsList.get(position).highinv, goodsList.get(position).curKucun);
    }

    @Override
    public void showStockAdjust(StockAdjustBean bean) {
        goodsList.get(position).lowinv = bean.low;
        goodsList.get(position).highinv = bean.high;
        goodsList.get(position).curKucun = bean.cur;
        goodsList.get(position).proposenum = bean.proposenum;
        goodsList.get(position).lowandhighshow = bean.lowandhighshow;
        goodsList.get(position).kucunshow = bean.curshow;
        goodsAdapter.notifyDataSetChanged();
        // The keyboard is hidden after the new stock values are shown.
        PriceFormatter.hideKeyboard(this, tvSearch);
    }

    @Override
    public void onGoodsClick(GoodsBean bean) {
        GoodsDetailActivity.start(this, bean);
    }

    /**
     * One handler serves all three views; the generated binding sends their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                requestScanPermission();
                break;
            case R.id.tv_search:
                SearchActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        readSearchTitle();
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter(goodsList, this, true);
        swipeTarget.setAdapter(goodsAdapter);
        swipeTarget.setItemAnimator(new GoodsItemAnimator());
        // A NamedAmount whose name equals a row's gid sets that row's qty to the amount. Every
        // matching row is updated.
        busSubscription = RxBus.getDefault().toObservable(NamedAmount.class).subscribe(new RxBusSubscriber<NamedAmount>() {
            @Override
            protected void onEvent(NamedAmount namedAmount) {
                for (int index = 0; index < goodsList.size(); index++) {
                    if (goodsList.get(index).gid.contentEquals(namedAmount.name)) {
                        goodsList.get(index).qty = namedAmount.amount;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Copies stock fields into every row whose gid matches. Unlike showStockAdjust, it does
        // not change proposenum.
        stockSubscription = RxBus.getDefault().toObservable(StockChangeEvent.class).subscribe(new RxBusSubscriber<StockChangeEvent>() {

            @Override
            protected void onEvent(StockChangeEvent event) {
                for (int index = 0; index < goodsList.size(); index++) {
                    if (goodsList.get(index).gid.contentEquals(event.gid)) {
                        goodsList.get(index).lowinv = event.lowinv;
                        goodsList.get(index).highinv = event.highinv;
                        goodsList.get(index).curKucun = event.curKucun;
                        goodsList.get(index).lowandhighshow = event.lowandhighshow;
                        goodsList.get(index).kucunshow = event.kucunshow;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    private void readSearchTitle() {
        // A missing or empty title leaves the screen as it is, and no load starts.
        searchTitle = getIntent().getStringExtra("searchTitle");
        if (!TextUtils.isEmpty(searchTitle)) {
            tvSearch.setText(searchTitle);
            // Turning refreshing on is the step that leads to onRefresh and the page-1 request.
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        busSubscription.unsubscribe();
        stockSubscription.unsubscribe();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so readSearchTitle, through getIntent, reads the new extra.
        setIntent(intent);
        readSearchTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered in onResume and removed here, so scans are handled only while
        // the screen is in the foreground.
        unregisterReceiver(scanReceiver);
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes showGoods replace the list instead of adding to it.
        page = 1;
        presenter.loadGoods(searchTitle, page);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on so EasyPermissions can call the method marked for request code 3.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.server.scannerservice.broadcast");
        // The highest priority puts this receiver first when the broadcast is delivered in order.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(scanReceiver, filter);
    }

    // Receives codes from the hardware scanner and starts a search for them
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
                // trim removes whitespace at the ends and replaceAll removes any other carriage
                // returns. For example, "AB\r12\r\n" becomes "AB12".
                String keyword = intent.getStringExtra("scannerdata").trim().replaceAll("\r", "");
                if (!TextUtils.isEmpty(keyword)) {
                    tvSearch.setText(keyword);
                    searchTitle = keyword;
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        }
    };

    /**
     * Puts the keyword in the "searchTitle" extra that readSearchTitle reads, and turns off the
     * transition animation.
     */
    public static void start(Activity activity, String searchTitle) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("searchTitle", searchTitle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
