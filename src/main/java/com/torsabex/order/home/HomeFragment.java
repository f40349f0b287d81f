/*
 * Runs the home goods screen: a left column of top categories, a drop-down menu holding a
 * subcategory grid and a sort grid, and a paged goods list inside a pull-to-refresh layout.
 * loadData starts the category request, and the presenter answers through showTopTypes and
 * showSubTypes. Picking a category or sort updates classNo or sortType and calls
 * setRefreshing(true); the refresh that follows reaches onRefresh, which requests page 1. Replies
 * land in showGoods or showLoadFailed, where pageNo tells a reload from an appended page. Amount
 * edits go to the presenter and come back in showMoney.
 */
package com.torsabex.order.home;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.GoodsTypeBean;
import com.torsabex.order.bean.SortBean;
import com.torsabex.order.home.detail.GoodsDetailActivity;
import com.torsabex.order.home.scan.ScanActivity;
import com.torsabex.order.home.search.SearchActivity;
import com.torsabex.order.me.notice.NoticeActivity;
import com.torsabex.order.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import app.base.BaseMvpFragment;
import app.model.NamedAmount;
import app.model.OrderChangedEvent;
import app.model.StockChangeEvent;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements GoodsBigTypeAdapter.OnBigTypeSelectListener, GoodsSmallTypeAdapter.OnSmallTypeSelectListener, GoodsSortAdapter.OnSortSelectListener, OnRefreshListener, OnLoadMoreListener, GoodsAdapter.GoodsActionListener, HomeView {

    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rv_goods_big_type)
    RecyclerView rvGoodsBigType;
    /**
     * Holds the bus subscriptions made in initView, so onDestroyView can end them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private List<GoodsTypeBean> bigTypes;
    private List<GoodsTypeBean> allTypes;
    /**
     * This list object is handed to the small-type adapter, so it is rebuilt in place and never
     * replaced.
     */
    private List<GoodsTypeBean> visibleSmallTypes = new ArrayList<>();
    /**
     * Shared with goodsAdapter in the same way, so showGoods clears it and appends to it instead
     * of assigning a new list.
     */
    private List<GoodsBean> goods = new ArrayList<>();
    GoodsBigTypeAdapter bigTypeAdapter;
    GoodsSmallTypeAdapter smallTypeAdapter;
    GoodsSortAdapter sortAdapter;
    GoodsAdapter goodsAdapter;
    private int selectedGoodsPos;
    /**
     * 1-based page of the last request. onRefresh resets it to 1 and onLoadMore advances it before
     * asking.
     */
    private int pageNo = 1;
    private String classNo;
    /**
     * Sort code sent with every goods request. Each category or subcategory change resets it to 2
     * and clears the sort highlight.
     */
    private int sortType = 2;
    RecyclerView smallTypeRecycler;
    RecyclerView goodsRecycler;
    SwipeToLoadLayout swipeLayout;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The request code 3 passed below must equal this annotation's value, so that EasyPermissions
     * runs scan again once the camera permission is granted.
     */
    @AfterPermissionGranted(3)
    private void scan() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            ScanActivity.start(getActivity());
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_tip), 3, perms);
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; showLoadFailed steps it back if this page fails.
        pageNo++;
        presenter.loadGoods(classNo, sortType, pageNo);
    }

    @Override
    public void showGoods(List<GoodsBean> goods) {
        // Page 1 is a reload, so the list scrolls to the top and drops its old rows before the new
        // ones are added; later pages are appended. Both spinners are stopped because either one
        // may have started the request.
        if (pageNo == 1) {
            goodsRecycler.scrollToPosition(0);
            this.goods.clear();
        }
        this.goods.addAll(goods);
        goodsAdapter.notifyDataSetChanged();
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onAmountChanged(int position, int amount) {
        // The row last changed; showMoney finds the row of its reply by the goods id.
        selectedGoodsPos = position;
        GoodsBean b = goods.get(position);
        // The amount is in order units and is turned into base quantity, e.g. 3 units of 12 give
        // 36. A limitedQty of 0 means no limit; with a limit of 30, the 36 is refused.
        double qty = amount * b.stkoutqpc;
        if (b.limitedQty == 0 || qty <= b.limitedQty) {
            //更新
            presenter.loadGoodsAmount(b.gid, b.salesPrice == 0 ? b.whsprc : b.salesPrice, qty);
        } else {
            showToast(R.string.over_order_count);
            // Redraws the row from its bean, which the refusal left unchanged.
            goodsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showSubTypes(List<GoodsTypeBean> subTypes) {
        // Only stored here. onBigTypeSelected filters this list, so it must be set before the
        // first category is selected.
        this.allTypes = subTypes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        //排序数据
        List<SortBean> sorts = new ArrayList<>();
        sorts.add(new SortBean("价格从高到低", 1));
        sorts.add(new SortBean("价格从低到高", 0));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.goods_type));
        titles.add(getString(R.string.goods_order));

        rvGoodsBigType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        smallTypeRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.home_small_goods_type_layout, null);
        smallTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        smallTypeAdapter = new GoodsSmallTypeAdapter(getActivity(), visibleSmallTypes);
        smallTypeAdapter.setOnSmallTypeSelectListener(this);
        smallTypeRecycler.setAdapter(smallTypeAdapter);

        RecyclerView sortRecycler = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.home_goods_sort_layout, null);
        sortRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sortAdapter = new GoodsSortAdapter(getActivity(), sorts);
        sortAdapter.setOnSortSelectListener(this);
        sortRecycler.setAdapter(sortAdapter);

        // Kept in the same order as titles: first the subcategory grid, then the sort grid.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(smallTypeRecycler);
        popupViews.add(sortRecycler);

        swipeLayout = (SwipeToLoadLayout) LayoutInflater.from(getContext()).inflate(R.layout.refresh_load_more_layout, null);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        goodsRecycler = (RecyclerView) swipeLayout.findViewById(R.id.swipe_target);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
        goodsRecycler.addItemDecoration(decoration);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter(goods, this);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setItemAnimator(new GoodsItemAnimator());

        dropDownMenu.setDropDownMenu(titles, popupViews, swipeLayout);

        subscriptions.add(RxBus.getDefault().toObservable(NamedAmount.class).subscribe(new RxBusSubscriber<NamedAmount>() {
            @Override
            protected void onEvent(NamedAmount namedAmount) {
                // Compares the event's name with each row's goods id, copies the event amount into
                // qty on a match and redraws the list.
                for (int i = 0; i < goods.size(); i++) {
                    if (goods.get(i).gid.contentEquals(namedAmount.name)) {
                        goods.get(i).qty = namedAmount.amount;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));

        subscriptions.add(RxBus.getDefault().toObservable(StockChangeEvent.class).subscribe(new RxBusSubscriber<StockChangeEvent>() {
            @Override
            protected void onEvent(StockChangeEvent stockChangeEvent) {
                // Copies the event's stock fields into each row that has the same goods id.
                for (int i = 0; i < goods.size(); i++) {
                    if (goods.get(i).gid.contentEquals(stockChangeEvent.gid)) {
                        goods.get(i).lowinv = stockChangeEvent.lowinv;
                        goods.get(i).highinv = stockChangeEvent.highinv;
                        goods.get(i).curKucun = stockChangeEvent.curKucun;
                        goods.get(i).lowandhighshow = stockChangeEvent.lowandhighshow;
                        goods.get(i).kucunshow = stockChangeEvent.kucunshow;
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));

        subscriptions.add(RxBus.getDefault().toObservable(OrderChangedEvent.class).subscribe(new RxBusSubscriber<OrderChangedEvent>() {
            @Override
            protected void onEvent(OrderChangedEvent orderChangedEvent) {
                if (swipeLayout != null) {
                    // Starts a refresh, so the list reloads page 1 with the current category and
                    // sort after an order changes.
                    swipeLayout.setRefreshing(true);
                }
            }
        }));
    }

    @Override
    public void loadData() {
        presenter.loadGoodsTypes();
    }

    @Override
    public void onBigTypeSelected(GoodsTypeBean bigType, int position) {//大分类选择
        // Ignored while a load is running, so that classNo and the lists do not change under a
        // pending reply.
        if (swipeLayout.isRefreshing() || swipeLayout.isLoadingMore())
            return;
        // Goods under these two category names are shown with their details hidden.
        if (bigType.className.contentEquals("爆品") || bigType.className.contentEquals("促销")) {
            //隐藏信息
            goodsAdapter.setHideDetails(true);
        } else {
            goodsAdapter.setHideDetails(false);
        }
        classNo = bigType.classNo;

        sortType = 2;
        // Starts the reload for this category; the request itself is made in onRefresh.
        swipeLayout.setRefreshing(true);
        visibleSmallTypes.clear();
        // An extra first entry carries the top category's own classNo, so picking it loads the
        // whole category. It is checked to match index 0, which clearSelection sets below.
        GoodsTypeBean all = new GoodsTypeBean();
        all.className = "全部";
        all.classNo = bigType.classNo;
        all.isChecked = true;
        visibleSmallTypes.add(0, all);
        for (GoodsTypeBean type : allTypes) {
            // Keeps the subcategories whose parentID equals this category's classID. They are
            // unchecked because the same beans keep their flags from an earlier visit.
            if (type.parentID == bigType.classID) {
                type.isChecked = false;
                visibleSmallTypes.add(type);
            }
        }

        // Runs after the list is rebuilt, so that its full refresh shows the new entries.
        smallTypeAdapter.clearSelection();
        sortAdapter.clearSelection();
        // On the first call from showTopTypes, position 0 already equals the adapter's index, so
        // this step does nothing.
        bigTypeAdapter.selectType(position);

        dropDownMenu.closeMenu();
    }

    @Override
    public void onSmallTypeSelected(GoodsTypeBean smallType, int position) {
        if (swipeLayout.isRefreshing() || swipeLayout.isLoadingMore())
            return;
        dropDownMenu.closeMenu();
        // For the extra first entry, this is the same classNo as the top category's.
        classNo = smallType.classNo;
        sortType = 2;
        swipeLayout.setRefreshing(true);
        // As with a category change, the sort goes back to its default with every subcategory
        // change.
        sortAdapter.clearSelection();
        smallTypeAdapter.selectType(position);
    }

    @OnClick({R.id.tv_search, R.id.iv_scan, R.id.iv_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.start(getActivity());
                break;
            case R.id.iv_scan:
                scan();
                break;
            case R.id.iv_notice:
                NoticeActivity.start(getActivity());
                break;
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showLoadFailed() {
        // A failed page 1 empties the list. A failed later page undoes the increment, e.g. pageNo
        // 3 goes back to 2, so the next onLoadMore asks for 3 again.
        if (pageNo == 1) {
            goods.clear();
            goodsAdapter.notifyDataSetChanged();
        } else {
            pageNo--;
        }
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void showMoney(String gid, double money) {
        // The reply goes to its own goods' row, even when another row was changed or the list
        // reloaded before it came.
        selectedGoodsPos = -1;
        for (int i = 0; i < goods.size(); i++) {
            // If the id occurs more than once, the last matching row is used.
            if (goods.get(i).gid.equals(gid)) selectedGoodsPos = i;
        }
        // A reply for goods that are no longer listed is dropped.
        if (selectedGoodsPos < 0) return;
        // orderCount becomes the change from the old qty before qty takes the new value, e.g. 24
        // before and 36 returned give 12.
        goods.get(selectedGoodsPos).orderCount = money - goods.get(selectedGoodsPos).qty;
        goods.get(selectedGoodsPos).qty = money;
        // The payload reaches the adapter's onBindViewHolder with payloads, so only part of the
        // row needs redrawing.
        goodsAdapter.notifyItemChanged(selectedGoodsPos, "update_cart_count");
    }

    @Override
    public void onSortSelected(int sortType, int position) {
        if (swipeLayout.isRefreshing() || swipeLayout.isLoadingMore())
            return;
        dropDownMenu.closeMenu();
        // classNo is kept, so the reload sorts the current category.
        this.sortType = sortType;
        swipeLayout.setRefreshing(true);
        sortAdapter.setSelectedPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear ends the subscriptions but leaves the composite usable, so initView can add new
        // ones when the view is created again. unsubscribe would instead make each later add end
        // at once.
        subscriptions.clear();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes showGoods treat the reply as a reload.
        pageNo = 1;
        presenter.loadGoods(classNo, sortType, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStockAdjust(int goodsId, int lowInv, int highInv, int curKucun) {

    }

    @Override
    public void onAmountCleared(int position) {
        selectedGoodsPos = position;
        // Stores the row first, then asks the presenter for that goods' balance by its id.
        presenter.loadBalance(goods.get(position).gid);

    }

    @Override
    public void showTopTypes(List<GoodsTypeBean> types) {
        bigTypes = types;
        //默认选中第一个大分类
        bigTypes.get(0).isChecked = true;
        bigTypeAdapter = new GoodsBigTypeAdapter(getActivity(), bigTypes);
        bigTypeAdapter.setOnBigTypeSelectListener(this);
        rvGoodsBigType.setAdapter(bigTypeAdapter);
        // Selecting the first category fills the subcategory list and starts the first goods load.
        onBigTypeSelected(bigTypes.get(0), 0);
    }

    @Override
    public void onGoodsClick(GoodsBean goodsBean) {
        GoodsDetailActivity.start(getActivity(), goodsBean);
    }
}
