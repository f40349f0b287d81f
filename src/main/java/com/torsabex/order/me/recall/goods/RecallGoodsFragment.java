/*
 * Shows the current store's recall goods, with pull-to-refresh and per-row quantity edits.
 * loadData and three event bus subscriptions never load anything themselves; they only switch the
 * refresh layout on. The layout then calls onRefresh, which asks the presenter for the list. The
 * presenter answers with showGoods or onGoodsLoadFailed, and both stop the refresh spinner. A
 * quantity edit stores the chosen item and count and sends them to the presenter. The count is
 * written into the local list only when onCartNumUpdated reports success.
 */
package com.torsabex.order.me.recall.goods;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RecallGoodsBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.RxBusSubscriber;

public class RecallGoodsFragment extends BaseMvpFragment<RecallGoodsPresenter> implements OnRefreshListener,
        RecallGoodsView, RecallGoodsAdapter.OnCartNumChangeListener {
    /**
     * The adapter shares this list, so it is cleared and refilled in place and never replaced.
     */
    private List<RecallGoodsBean> goodsList = new ArrayList<>();
    private RecallGoodsAdapter adapter;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private Subscription subscription;
    private Subscription namedCountSubscription;
    private Subscription pageSwitchSubscription;

    public static RecallGoodsFragment newInstance() {
        return new RecallGoodsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recall_goods;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货商品");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only refresh is offered, because loadRecallGoods takes no page and returns the whole
        // list in one request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
        swipeTarget.addItemDecoration(decoration);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecallGoodsAdapter(goodsList, this);
        swipeTarget.setAdapter(adapter);

        namedCountSubscription = RxBus.getDefault().toObservable(NamedCount.class)
                .subscribe(new RxBusSubscriber<NamedCount>() {
                    @Override
                    protected void onEvent(NamedCount namedCount) {
                        // The null check covers events that arrive after the views were unbound.
                        // The other two subscriptions handle their events the same way.
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(true);
                    }
                });
        pageSwitchSubscription = RxBus.getDefault().toObservable(PageSwitchEvent.class)
                .subscribe(new RxBusSubscriber<PageSwitchEvent>() {
                    @Override
                    protected void onEvent(PageSwitchEvent pageSwitchEvent) {
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(true);
                    }
                });

        subscription = RxBus.getDefault().toObservable(CartRefreshEvent.class)
                .subscribe(new RxBusSubscriber<CartRefreshEvent>() {
                    @Override
                    protected void onEvent(CartRefreshEvent cartRefreshEvent) {
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(true);
                    }
                });

    }

    @Override
    public void loadData() {
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected RecallGoodsPresenter createPresenter() {
        return new RecallGoodsPresenter(this);
    }

    @Override
    public void onGoodsLoadFailed() {
        goodsList.clear();
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops the bus from holding this fragment and from driving a layout that no
        // longer exists. Each initView creates new subscriptions, so every view lifetime needs
        // this exactly once.
        namedCountSubscription.unsubscribe();
        pageSwitchSubscription.unsubscribe();
        subscription.unsubscribe();
    }

    @Override
    public void onRefresh() {
        presenter.loadRecallGoods();
    }

    private int selectedPosition = -1;
    private int selectedCartNum = -1;
    private RecallGoodsBean selectedGoods;

    @Override
    public void onCartNumUpdated() {
        // The item is found again by object, not by the stored position, because a refresh between
        // the request and the reply may have replaced the list. If the item is no longer present,
        // the reply is ignored.
        int position = goodsList.indexOf(selectedGoods);
        if (position < 0) return;
        goodsList.get(position).cartNum = selectedCartNum;
        // The adapter does not override the payload form of binding, so this rebinds the whole
        // row, and its amount view is set from the new count.
        adapter.notifyItemChanged(position, "update_reback_cart_count");
    }

    @Override
    public void onCartNumChanged(int index, int number) {
        selectedPosition = index;
        selectedCartNum = number;
        selectedGoods = goodsList.get(index);
        presenter.updateCartNum(goodsList.get(index).gdgid, number);
    }

    @Override
    public void showGoods(List<RecallGoodsBean> goods) {
        // Scrolling to the top first avoids keeping an old scroll offset into a list whose
        // contents are about to be replaced.
        swipeTarget.scrollToPosition(0);
        goodsList.clear();
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }
}
