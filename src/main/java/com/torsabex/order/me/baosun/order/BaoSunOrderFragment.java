/*
 * Lists the store's report orders with pull-to-refresh and opens the detail screen for a tapped
 * order. loadData and onResume only put the layout into its refreshing state. The layout then
 * calls onRefresh, which asks OrderPresenter to load. showOrders or showToastMessage stops the
 * refresh when the answer arrives.
 */
package com.torsabex.order.me.baosun.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunOrderBean;
import com.torsabex.order.me.baosun.order.detail.BaoSunOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class BaoSunOrderFragment extends BaseMvpFragment< OrderPresenter> implements
        OnRefreshListener,BaoSunOrderAdapter.OrderClickListener, OrderView {


    BaoSunOrderAdapter adapter;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private List<BaoSunOrderBean> orders = new ArrayList<>();

    public static BaoSunOrderFragment newInstance() {
        return new BaoSunOrderFragment();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_baosun_order;
    }



    @Override
    public void initView(View view) {
        tvToolTitle.setText("报损单");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load more is off because loadOrders fetches the whole list in one request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaoSunOrderAdapter(getContext(), orders);
        adapter.setOnOrderClickListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        dataLoaded = false;
        // Posted to the layout's message queue so the refresh starts after the current setup step
        // rather than during it.
        swipeToLoadLayout.post(new Runnable() {
            @Override public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }



    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showOrders(List<BaoSunOrderBean> orderBeans) {
        // orders is the adapter's own list, so it is refilled in place and notifyDataSetChanged is
        // required. Scrolling to position 0 first shows the replaced list from its top.
        swipeTarget.scrollToPosition(0);
        orders.clear();
        orders.addAll(orderBeans);
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override public void showToastMessage(String msg) {
        super.showToastMessage(msg);
        // The presenter reports a failure only through a toast, so the spinner is stopped here as
        // well.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(String orderNum) {
        BaoSunOrderDetailActivity.launch(getActivity(), orderNum);
    }

    @Override public void onRefresh() {
        presenter.loadOrders();
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshes on every resume, but only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            swipeToLoadLayout.post(new Runnable() {
                @Override public void run() {
                   swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }
}
