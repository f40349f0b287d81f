/*
 * Shows recall orders page by page, with pull-to-refresh reloading from page 1 and load-more
 * asking for the next page. Both gestures call the presenter, whose results come back through
 * showOrders on success or showToastMessage on failure; both stop the spinners. pageNumber is
 * shared state: refresh resets it to 1, load-more bumps it before the request, and a failed
 * load-more rolls it back. loadData and onResume do not call the presenter themselves; they post a
 * switch into the refreshing state. Tapping a row opens the detail screen for that order id.
 */
package com.torsabex.order.me.recall.order;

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
import com.torsabex.order.me.recall.order.detail.RecallRecallOrderDetailActivity;

import app.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class RecallOrderFragment extends BaseMvpFragment<RecallOrderPresenter> implements
        OnRefreshListener, OnLoadMoreListener, RecallOrderAdapter.OnOrderClickListener,
        RecallOrderView {

    /**
     * The same instance is handed to the adapter in initView, so it must only be cleared and
     * appended to, never reassigned, or the adapter would keep showing the old list.
     */
    private List<RebackOrderBean> orders = new ArrayList<>();
    RecallOrderAdapter adapter;

    /**
     * 1-based number of the page last requested; it is already advanced while a load-more request
     * is still in flight.
     */
    private int pageNumber = 1;

    public static RecallOrderFragment newInstance() {
        return new RecallOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recall_order;
    }

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货单");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecallOrderAdapter(getContext(), orders);
        adapter.setOnOrderClickListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        dataLoaded = false;
        // Posted so the change runs on the UI thread after the current work, not in the middle of
        // it.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected RecallOrderPresenter createPresenter() {
        return new RecallOrderPresenter(this);
    }

    @Override
    public void showOrders(List<RebackOrderBean> orders) {
        // Page 1 means a refresh, so the old rows are dropped and the view jumps to the top; e.g.
        // a refresh returning 10 orders leaves 10 rows, and a page 2 of 10 then makes 20.
        if (pageNumber == 1) {
            swipeTarget.scrollToPosition(0);
            this.orders.clear();
        }
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        // Both indicators are turned off because this one path serves both refresh and load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showToastMessage(String msg) {
        super.showToastMessage(msg);
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (swipeToLoadLayout.isLoadingMore() && pageNumber > 1) {
            pageNumber--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onOrderClick(String orderId) {
        RecallRecallOrderDetailActivity.start(getActivity(), orderId);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        presenter.loadOrders(pageNumber);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from page 1 this requests page 2 and leaves pageNumber at 2 until a
        // failure rolls it back.
        presenter.loadOrders(++pageNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment the user can see (per getUserVisibleHint) restarts a refresh on resume,
        // which reloads from page 1 each time it returns to the foreground.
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
