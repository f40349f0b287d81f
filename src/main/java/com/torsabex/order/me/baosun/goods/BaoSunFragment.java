/*
 * Shows goods in two lists, big types and the goods of the selected type or search keyword, and
 * lets the user change each row's amount. loadData asks the presenter for the types;
 * showGoodsTypes checks the first one, and onBigTypeSelected sets typeCode and starts a refresh
 * whose onRefresh passes typeCode and keyword to the presenter, while showGoods and onLoadFailed
 * handle a loaded page or a failure. Amount edits reach onAmountChanged or onRemoveGoods from the
 * adapter and go to the presenter, and showPrice writes the answer into the row's draftqty. A
 * scanner broadcast, registered only between onResume and onPause, fills the search box and runs
 * doSearch. Two bus subscriptions, ended in onDestroyView, write draftqty by gid and start
 * refreshes.
 */
package com.torsabex.order.me.baosun.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunGoods;
import com.torsabex.order.bean.BaoSunGoodsTypeBean;
import com.torsabex.order.view.LoginEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.base.BaseMvpFragment;
import app.model.NamedPrice;
import app.model.RefreshEvent;
import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

public class BaoSunFragment extends BaseMvpFragment<GoodsPresenter>
        implements BaoSunGoodsBigTypeAdapter.BigTypeSelectListener,
        OnRefreshListener,
        BaoSunGoodsAdapter.GoodsAmountListener,
        GoodsView {


    /**
     * These four views are filled by BaoSunFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_search)
    LoginEditText etSearch;
    @BindView(R.id.rv_goods_big_type)
    RecyclerView rvGoodsBigType;
    @BindView(R.id.swipe_target)
    RecyclerView rvGoods;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * goodsAdapter reads the same goods list object, so each change to goods must be followed by a
     * notify call on it. bigTypeAdapter stays null until showGoodsTypes runs, which is why
     * doSearch checks it.
     */
    BaoSunGoodsAdapter goodsAdapter;
    BaoSunGoodsBigTypeAdapter bigTypeAdapter;

    /**
     * Row of the last amount change or removal; showPrice overwrites it with the row it finds, or
     * -1.
     */
    private int selectedPosition;
    /**
     * Null until showGoodsTypes runs; doSearch with an empty keyword reads its first element.
     */
    private List<BaoSunGoodsTypeBean> bigTypes;
    /**
     * Created once and never replaced, only cleared and refilled, so the adapter built in initView
     * always sees the current rows.
     */
    private List<BaoSunGoods> goods = new ArrayList<>();
    private Subscription busSubscription;
    private Subscription refreshSubscription;

    /**
     * Checked by showGoods and onLoadFailed to tell a first page from a later one; onRefresh
     * resets it to 1 before each load.
     */
    private int page = 1;

    /**
     * Filters passed to loadGoodsList by onRefresh. A type tap sets typeCode and clears keyword,
     * and a search with text clears typeCode and sets keyword, so normally only one of them is
     * set.
     */
    private String typeCode = "";
    private String keyword = "";

    /**
     * 获取报损页面实例
     */
    public static BaoSunFragment newInstance() {
        return new BaoSunFragment();
    }

    @Override
    public void showGoods(List<BaoSunGoods> goods) {
        // A first page replaces the rows and scrolls back to the top instead of appending.
        if (page == 1) {
            rvGoods.scrollToPosition(0);
            this.goods.clear();
        }
        this.goods.addAll(goods);
        goodsAdapter.notifyDataSetChanged();
        // Ending the refresh also lets onBigTypeSelected accept type taps again.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onAmountChanged(final int position, final int amount) {
        // The row last changed; showPrice finds the row of its reply by the goods id.
        this.selectedPosition = position;
        final BaoSunGoods goodsItem = goods.get(position);

        // Only a row whose purrtn is "可退" and whose draftqty is still 0 asks for confirmation.
        // Cancelling or the negative button rebinds the row, so its amount view goes back to the
        // stored draftqty and the user's edit is undone.
        if (goodsItem.purrtn.contentEquals("可退") && goodsItem.draftqty == 0) {
            new AlertDialog.Builder(getContext())
                    .setTitle("确认报损")
                    .setMessage("该商品为可退商品，确认是否报损？")
                    .setCancelable(true)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            goodsAdapter.notifyItemChanged(position);
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.loadPrice(goodsItem.gid, amount, goodsItem.invprc);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goodsAdapter.notifyItemChanged(position);
                }
            }).create()
                    .show();
        } else {
            presenter.loadPrice(goodsItem.gid, amount, goodsItem.invprc);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baosun;
    }

    @Override
    public void initView(View view) {
        rvGoodsBigType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nothing else calls loadGoodsList. Calling setRefreshing(true) in this class is how a new
        // list load starts, through onRefresh, which doSearch also calls directly during a refresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Sets the divider between goods rows to the item_goods_decoration drawable.
        decoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
        rvGoods.addItemDecoration(decoration);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new BaoSunGoodsAdapter(goods, this);
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setItemAnimator(new GoodsItemAnimator());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs doSearch and consumes the event; other
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // A NamedPrice is read as a goods id in name and a quantity in price: each row whose gid
        // matches gets that draftqty, and the whole list is redrawn once per match.
        busSubscription = RxBus.getDefault().toObservable(NamedPrice.class).subscribe(new RxBusSubscriber<NamedPrice>() {
            @Override
            protected void onEvent(NamedPrice price) {
                for (int i = 0; i < goods.size(); i++) {
                    if (goods.get(i).gid.contentEquals(price.name)) {
                        goods.get(i).draftqty = price.price;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // A RefreshEvent reloads the list with the current filters; the null check skips events
        // arriving while the layout field is null.
        refreshSubscription = RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(new RxBusSubscriber<RefreshEvent>() {
            @Override
            protected void onEvent(RefreshEvent event) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Only the types load first; goods follow once showGoodsTypes selects the first type.
        presenter.loadGoodsTypes();
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    /**
     * 点击搜索事件
     */
    @OnClick(R.id.tv_search)
    public void doSearch() {
        // Example: typing "milk" while a type is selected gives typeCode "" and keyword "milk",
        // starts a load and unchecks the type. Empty text falls back to the first big type, which
        // also clears the search box.
        typeCode = "";
        keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            onBigTypeSelected(bigTypes.get(0), 0);
        } else {
            if (swipeToLoadLayout.isRefreshing()) {
                onRefresh();
            } else {
                swipeToLoadLayout.setRefreshing(true);
            }
            if (bigTypeAdapter != null) {
                // Passing -1 unchecks the highlighted type, so tapping it again gets past its
                // click listener, which ignores checked types.
                bigTypeAdapter.selectType(-1);
            }
        }
        PriceFormatter.hideKeyboard(getContext(), etSearch);

    }

    @Override
    public void onBigTypeSelected(BaoSunGoodsTypeBean bigType, int position) {
        // Type taps are ignored while a load runs, so the filters cannot change under a request in
        // flight.
        if (swipeToLoadLayout.isRefreshing()) {
            return;
        }

        typeCode = bigType.scode;
        etSearch.setText("");
        keyword = "";
        // Starts the load, then moves the highlight to the tapped type.
        swipeToLoadLayout.setRefreshing(true);
        bigTypeAdapter.selectType(position);
    }

    @Override
    public void onLoadFailed() {
        // A failed first page empties the list rather than keeping the rows of the previous
        // filter.
        if (page == 1) {
            goods.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showPrice(String goodsId, double price) {
        // The reply goes to its own goods' row, even when another row was changed or the list
        // reloaded before it came.
        selectedPosition = -1;
        // If a gid occurs in more than one row, the last matching row is updated.
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).gid.equals(goodsId)) selectedPosition = i;
        }
        if (selectedPosition < 0) return;
        goods.get(selectedPosition).draftqty = price;
        // The adapter overrides only the two-argument onBindViewHolder, so this payload is ignored
        // and the row is fully rebound from draftqty.
        goodsAdapter.notifyItemChanged(selectedPosition, "update_cart_count");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bus events no longer touch the goods list or the views.
        busSubscription.unsubscribe();
        refreshSubscription.unsubscribe();
    }

    /**
     * Takes the "scannerdata" extra, trims it and removes carriage returns, then runs it as a
     * search; an empty scan does nothing.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
                String data = intent.getStringExtra("scannerdata");
                data = data.trim().replaceAll("\r", "");
                if (!TextUtils.isEmpty(data)) {
                    etSearch.setText(data);
                    doSearch();
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so scans reach only the resumed screen; the two
        // calls must stay balanced, since unregistering a receiver that is not registered throws.
        getContext().unregisterReceiver(scanReceiver);
    }

    @Override
    public void onRefresh() {
        // Each load restarts at page 1 with the current typeCode and keyword.
        page = 1;
        presenter.loadGoodsList(typeCode, keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.server.scannerservice.broadcast");
        filter.setPriority(Integer.MAX_VALUE);
        getContext().registerReceiver(scanReceiver, filter);
    }

    @Override
    public void onRemoveGoods(int position) {
        selectedPosition = position;
        // The adapter calls this only when a row with a non-zero draftqty is set to 0.
        presenter.postGoods(goods.get(position).gid);
    }

    @Override
    public void showGoodsTypes(List<BaoSunGoodsTypeBean> bigTypes) {
        this.bigTypes = bigTypes;
        // The list must hold at least one type, since get(0) is read. The first type is checked
        // before the adapter binds, and selectType(0) then finds selectedIndex already 0 and
        // returns, so this flag alone draws the highlight.
        bigTypes.get(0).isChecked = true;
        bigTypeAdapter = new BaoSunGoodsBigTypeAdapter(getActivity(), this.bigTypes);
        bigTypeAdapter.setListener(this);
        rvGoodsBigType.setAdapter(bigTypeAdapter);
        onBigTypeSelected(this.bigTypes.get(0), 0);
    }
}
