/*
 * Lists return goods page by page, filtered by a typed or scanned keyword, and lets the user
 * change each row's return count. Pull-to-refresh and load-more call the presenter with the
 * current keyword and pageNum. The presenter replies through onListLoaded or onLoadFailed, which
 * reset or extend items and stop both spinners. A count change sends its difference to the server
 * and records the row in pendingPosition/pendingCount, and onCartCountUpdated then refreshes that
 * row with the animator payload. The four RxBus subscriptions are opened in initView and released
 * in onDestroyView, so initView must run before the view is destroyed.
 */
package com.torsabex.order.me.reback.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RebackGoodsBean;
import com.torsabex.order.home.scan.ScanActivity;
import com.torsabex.order.view.LoginEditText;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscription;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.CodeBean;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

public class RebackGoodsFragment extends BaseMvpFragment<RebackGoodsPresenter> implements
        OnRefreshListener, OnLoadMoreListener, RebackGoodsView,
        RebackGoodsAdapter.OnCountChangeListener {
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.et_search)
    LoginEditText etSearch;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in initView and unsubscribed in onDestroyView; they stay null before initView.
     */
    private Subscription subscription;
    private Subscription countSubscription;
    private Subscription pageSwitchSubscription;
    private Subscription cartRefreshSubscription;
    /**
     * Null until a search or scan; it is passed to the presenter as is.
     */
    private String keyword;
    /**
     * The same instance is handed to the adapter, so it is changed in place with clear/addAll and
     * never replaced.
     */
    private List<RebackGoodsBean> items = new ArrayList<>();
    private RebackGoodsAdapter adapter;
    /**
     * 1-based page last requested. onLoadMore raises it before the request, and onLoadFailed
     * lowers it back.
     */
    private int pageNum = 1;
    /**
     * -1 means no count update is awaiting a reply. It is reset whenever the list is cleared, so a
     * late reply cannot write into a row of the new list.
     */
    private int pendingPosition = -1;
    private int pendingCount = -1;

    public static RebackGoodsFragment newInstance() {
        return new RebackGoodsFragment();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reback_goods;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货商品");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Required for the String payload in onCartCountUpdated to show as a count animation
        // instead of a cross-fade.
        swipeTarget.setItemAnimator(new CartCountItemAnimator());

        adapter = new RebackGoodsAdapter(items, this);
        swipeTarget.setAdapter(adapter);

        countSubscription = RxBus.getDefault().toObservable(NamedCount.class)
                .subscribe(new RxBusSubscriber<NamedCount>() {
                    @Override
                    protected void onEvent(NamedCount namedCount) {
                        // Every row whose gdgid matches is updated, with a full notify after each
                        // match.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).gdgid.contentEquals(namedCount.name)) {
                                items.get(i).num = namedCount.count;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        pageSwitchSubscription = RxBus.getDefault().toObservable(PageSwitchEvent.class)
                .subscribe(new RxBusSubscriber<PageSwitchEvent>() {
                    @Override
                    protected void onEvent(PageSwitchEvent pageSwitchEvent) {
                        // The null check covers events that arrive after the view bindings were
                        // cleared.
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(true);
                    }
                });
        cartRefreshSubscription = RxBus.getDefault().toObservable(CartRefreshEvent.class)
                .subscribe(new RxBusSubscriber<CartRefreshEvent>() {
                    @Override
                    protected void onEvent(CartRefreshEvent cartRefreshEvent) {
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(true);
                    }
                });
        subscription = RxBus.getDefault().toObservable(CodeBean.class)
                .subscribe(new RxBusSubscriber<CodeBean>() {
                    @Override
                    protected void onEvent(CodeBean code) {
                        // Empty codes are ignored. A scanned code becomes both the search text and
                        // the keyword before the refresh starts.
                        if (swipeToLoadLayout != null && !TextUtils.isEmpty(code.code)) {
                            etSearch.setText(code.code);
                            keyword = code.code;
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    }
                });
        // Deferred with post rather than run directly, so the first refresh starts after initView
        // returns and the layout is attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * The 3 matches the request code below, so EasyPermissions calls this method again once the
     * camera is granted.
     */
    @AfterPermissionGranted(3)
    private void requestCameraPermission() {
        String[] perms = new String[]{android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getContext(), perms))
            ScanActivity.startWithReback(getActivity(), true);
        else
            EasyPermissions.requestPermissions(this, getString(R.string.permission_tip),
                    3, perms);
    }

    @Override
    protected RebackGoodsPresenter createPresenter() {
        return new RebackGoodsPresenter(this);
    }

    @Override
    public void onLoadFailed() {
        // A failed first page empties the list. A later page rolls pageNum back, so the next
        // load-more retries it: a failure at page 3 leaves 2, and the next load-more asks for 3
        // again.
        if (pageNum == 1) {
            pendingPosition = -1;
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four are released here, because the bus would otherwise keep delivering to this
        // fragment after its views are gone.
        subscription.unsubscribe();
        countSubscription.unsubscribe();
        pageSwitchSubscription.unsubscribe();
        cartRefreshSubscription.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // Only the page number is reset here; the list itself is cleared when the reply or failure
        // arrives.
        pageNum = 1;
        presenter.loadRebackGoods(keyword, 1);
        PriceFormatter.hideKeyboard(getContext(), etSearch);
    }

    // Loads the next page.
    @Override
    public void onLoadMore() {
        presenter.loadRebackGoods(keyword, ++pageNum);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.iv_scan, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.tv_search:
                keyword = etSearch.getText().toString();
                swipeToLoadLayout.setRefreshing(true);
                break;
        }
    }

    /**
     * Runs after the server accepted a submission, and applies only the last recorded row and
     * count.
     */
    @Override
    public void onCartCountUpdated() {
        // Nothing to apply, for example when the list was reloaded after the request was sent.
        if (pendingPosition < 0) {
            return;
        }
        items.get(pendingPosition).num = pendingCount;
        // The String payload makes CartCountItemAnimator animate the count from num - 1 to num.
        adapter.notifyItemChanged(pendingPosition, CartCountItemAnimator.UPDATE_REBACK_CART_COUNT);
    }

    @Override
    public void onCartCountChanged(int adapterPosition, int count) {
        // "W" rows need a reason code first. Otherwise the row is rebound with a non-String
        // payload, which puts the AmountView back to the stored num without a count animation.
        if (items.get(adapterPosition).purrtn.contentEquals("W") && TextUtils.isEmpty(items.get(adapterPosition).currentRebackCode)) {
            showToast("请选择退货原因！");
            adapter.notifyItemChanged(adapterPosition, new Object());

        } else {
            pendingPosition = adapterPosition;
            pendingCount = count;
            // The server gets the difference. For example, num 2 and a new count of 5 sends 3,
            // while a new count of 1 sends -1. num takes the new count at once, so a second change
            // before the reply sends only its own difference.
            final int i = count - items.get(adapterPosition).num;
            items.get(adapterPosition).num = count;
            // Sends the goods id, the difference and the reason code, which may be empty for rows
            // that need none.
            presenter.submitReback(items.get(adapterPosition).gdgid, i, items.get(adapterPosition).currentRebackCode);
        }
    }

    @Override
    public void onListLoaded(List<RebackGoodsBean> list) {
        // Page 1 replaces the list and scrolls to the top; later pages append.
        if (pageNum == 1) {
            swipeTarget.scrollToPosition(0);
            pendingPosition = -1;
            items.clear();
        }
        this.items.addAll(list);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
