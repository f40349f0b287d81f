/*
 * Runs a paged list of return orders with pull-to-refresh and load-more. A refresh sets the page
 * to 1 and a load-more raises it by one, and each asks the presenter for that page. The presenter
 * answers with showOrders or showToastMessage: a first page replaces the rows, a later page is
 * appended, and both paths stop the two indicators. loadData and onResume only turn the refresh
 * indicator on and do not call the presenter themselves. Tapping a row opens the detail screen for
 * that order id.
 */
package com.torsabex.order.me.reback.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RebackOrderBean;
import com.torsabex.order.me.reback.order.detail.RebackRebackOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

/**
 * 退货单
 */
public class RebackOrderFragment extends BaseMvpFragment<RebackOrderPresenter> implements OnLoadMoreListener, OnRefreshListener, RebackOrderAdapter.OnOrderClickListener, RebackOrderView {

    public static RebackOrderFragment newInstance() {
        return new RebackOrderFragment();
    }

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    RebackOrderAdapter adapter;

    /**
     * This exact list instance is handed to the adapter, so it is cleared and filled in place and
     * never reassigned.
     */
    private List<RebackOrderBean> orders = new ArrayList<>();
    /**
     * The page of the latest request; after a refresh and two load-mores it is 3.
     */
    private int page = 1;

    @Override
    public void onLoadMore() {
        // Pre-increment, so the page is already raised when the response arrives: from 1 it
        // requests page 2, and showOrders then sees a page other than 1 and appends.
        presenter.loadPage(++page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reback_order;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货单");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RebackOrderAdapter(getContext(), orders);
        adapter.setOnOrderClickListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        dataLoaded = false;
        // Posted to the layout's queue so the indicator changes only after the current UI work,
        // once the layout is attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected RebackOrderPresenter createPresenter() {
        return new RebackOrderPresenter(this);
    }

    @Override
    public void showOrders(List<RebackOrderBean> orders) {
        // Page 1 means a refresh, so the list jumps to the top and the old rows are dropped before
        // the new ones are added.
        if (page == 1) {
            swipeTarget.scrollToPosition(0);
            this.orders.clear();
        }
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showToastMessage(String message) {
        super.showToastMessage(message);
        // A failed load more gives back its page, so the next load more asks for it again.
        if (swipeToLoadLayout.isLoadingMore() && page > 1) {
            page--;
        }
        // Both indicators are stopped whichever one was running, since the message path cannot
        // tell a failed refresh from a failed load-more apart beyond the page check above.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onOrderClick(String orderId) {
        RebackRebackOrderDetailActivity.start(getActivity(), orderId);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that showOrders sees page 1 and replaces the rows instead of
        // appending.
        page = 1;
        presenter.loadPage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment that is visible to the user starts a refresh on resume, so hidden pages
        // do not each trigger one.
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
