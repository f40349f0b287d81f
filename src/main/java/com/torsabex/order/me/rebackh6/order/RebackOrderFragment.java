/*
 * Drives a paged, pull-to-refresh list of H6 return orders. A refresh resets page to 1 and a
 * load-more raises it, and each asks the presenter for that page. The presenter answers through
 * showOrders or showToastMessage, and both stop the swipe indicators. Tapping a row opens the
 * detail screen for its return number.
 */
package com.torsabex.order.me.rebackh6.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RebackOrderH6Bean;
import com.torsabex.order.me.rebackh6.order.detail.RebackRebackOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

public class RebackOrderFragment extends BaseMvpFragment<RebackOrderPresenter>
        implements OnRefreshListener, OnLoadMoreListener, RebackOrderAdapter.OnBcknumClickListener, RebackOrderView {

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
     * The adapter holds this same instance, so it must only be cleared and appended to, never
     * reassigned.
     */
    private List<RebackOrderH6Bean> orders = new ArrayList<>();
    /**
     * The 1-based page of the latest request. showOrders reads it when a response arrives to
     * decide whether to replace the list or append to it.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        presenter.requestOrders(page);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment requests the next page, for example page 2 after the first load, and
        // page keeps that value while the request is in flight.
        presenter.requestOrders(++page);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebackh6_order;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货单H6");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RebackOrderAdapter(getContext(), orders);
        adapter.setItemClickListener(this);
        swipeTarget.setAdapter(adapter);
        // post runs this on the layout's message queue after initView returns, rather than during
        // view setup.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void loadData() {
        dataLoaded = false;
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
    public void showOrders(List<RebackOrderH6Bean> orders) {
        // For page 1 the list is replaced and scrolled to the top. For page 2 or later the results
        // are appended after the rows already shown.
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
    public void showToastMessage(String msg) {
        super.showToastMessage(msg);
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (swipeToLoadLayout.isLoadingMore() && page > 1) {
            page--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onBcknumClick(String num) {
        RebackRebackOrderDetailActivity.start(getActivity(), num);
    }
}
