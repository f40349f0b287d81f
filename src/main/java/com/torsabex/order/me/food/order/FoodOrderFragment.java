/*
 * Screen that shows the store's orders in a pull-to-refresh list. A refresh starts from a user
 * pull or from setting the layout to refreshing in loadData or onResume; either way it reaches
 * onRefresh, which calls presenter.loadOrders. The presenter answers with showOrders or
 * showToastMessage, and both stop the spinners. The orders list is shared by reference with
 * FoodAdapter, so it is changed here and the adapter is then notified. Tapping a row opens
 * OrderDetailActivity for that order's uuid.
 */
package com.torsabex.order.me.food.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.OrderBean;
import com.torsabex.order.me.center.detail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

public class FoodOrderFragment extends BaseMvpFragment<FoodOrderPresenter> implements OnRefreshListener, FoodAdapter.OrderSelectListener, FoodOrderView {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private List<OrderBean> orders = new ArrayList<>();
    /**
     * While this is 1, showOrders replaces the list contents; with any other value it would append
     * to them.
     */
    private int page = 1;
    FoodAdapter adapter;

    public static FoodOrderFragment newInstance() {
        return new FoodOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("鲜食订单");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is available; loading more is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FoodAdapter(getContext(), orders);
        adapter.setListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        dataLoaded = false;
        // Posting defers setRefreshing(true) until the layout's own queue runs it, after this call
        // has returned.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected FoodOrderPresenter createPresenter() {
        return new FoodOrderPresenter(this);
    }

    @Override
    public void showOrders(List<OrderBean> beans) {
        // On page 1 the list scrolls to the top and the old rows are dropped. The adapter's
        // selection index is reset to -1 because it pointed into the old list.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            orders.clear();
            adapter.selectedPosition = -1;
        }
        orders.addAll(beans);
        // The whole content may have changed, so every row is rebound rather than single items.
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The presenter's failure path only calls showToastMessage, so the spinners must also be stopped
     * here on error.
     */
    @Override
    public void showToastMessage(String error) {
        super.showToastMessage(error);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onOrderClick(String uuid) {
        OrderDetailActivity.start(getActivity(), uuid);
    }

    @Override
    public void onRefresh() {
        presenter.loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the user-visible hint is true does resuming start a refresh; otherwise nothing
        // is loaded here.
        if (getUserVisibleHint()) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }
}
