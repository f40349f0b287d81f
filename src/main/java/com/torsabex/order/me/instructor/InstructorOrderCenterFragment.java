/*
 * Screen listing instructor orders with pull-to-refresh, usable as a main page or inside
 * InstructorOrderCenterActivity. The isMain flag travels in the arguments Bundle and is read in
 * initView. It picks the title and the back-button visibility, and it is passed to
 * presenter.loadOrders on every refresh. Results return through showOrders, which replaces the
 * shared list, or through showToastMessage, which stops the spinner. A tapped row opens
 * OrderDetailActivity when its stateno is 1 and InstructorOrderDetailActivity otherwise.
 */
package com.torsabex.order.me.instructor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.InstructorOrderBean;
import com.torsabex.order.me.center.detail.OrderDetailActivity;
import com.torsabex.order.me.instructor.detail.InstructorOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

public class InstructorOrderCenterFragment extends BaseMvpFragment<InstructorOrderPresenter>
        implements InstructorOrderAdapter.InstructorOrderListener, InstructorOrderView, OnRefreshListener {
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private List<InstructorOrderBean> orders = new ArrayList<>();
    InstructorOrderAdapter adapter;
    /**
     * Copied from the arguments in initView; until then it stays false.
     */
    private boolean isMain = false;

    /**
     * The flag goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * so initView can still read it afterwards.
     */
    public static InstructorOrderCenterFragment newInstance(boolean isMain) {
        InstructorOrderCenterFragment fragment = new InstructorOrderCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMain", isMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each result replaces the whole list because loading more is disabled. The selection index is
     * reset since it pointed into the old list.
     */
    @Override
    public void showOrders(List<InstructorOrderBean> beans) {
        swipeToLoadLayout.setRefreshing(false);
        orders.clear();
        orders.addAll(beans);
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_instructor_order_center;
    }

    @Override
    public void initView(View view) {
        // getArguments must be non-null here, which holds for fragments built through newInstance.
        isMain = getArguments().getBoolean("isMain", false);
        if (!isMain) {
            // Only the non-main case makes the back arrow visible; with isMain true its visibility
            // is left as the layout sets it.
            ivBack.setVisibility(View.VISIBLE);
            tvToolTitle.setText(getString(R.string.instructor_order_center_title));
        } else {
            tvToolTitle.setText(getString(R.string.instructor_order_center_title_main));
        }
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new InstructorOrderAdapter(getContext(), orders);
        adapter.setListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Posting defers setRefreshing(true) until the layout's queue runs it; the refresh then
        // reaches onRefresh, which loads the orders.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // dataLoaded is cleared only after the post has been queued; the posted refresh itself
        // runs later.
        dataLoaded = false;
    }

    @Override
    public void onOrderClick(String uuid, boolean isFinish) {
        // isFinish was computed by the adapter as stateno == 1.
        if (isFinish) {
            OrderDetailActivity.start(getActivity(), uuid);
        } else {
            InstructorOrderDetailActivity.start(getActivity(), uuid);
        }
    }

    @Override
    protected InstructorOrderPresenter createPresenter() {
        return new InstructorOrderPresenter(this);
    }

    /**
     * The presenter's failure path reports through here, so the refresh spinner is stopped as
     * well. No load-more spinner needs stopping because loading more is disabled.
     */
    @Override
    public void showToastMessage(String error) {
        super.showToastMessage(error);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Tapping the back arrow closes the hosting activity.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        presenter.loadOrders(isMain);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the user-visible hint is true does resuming start a refresh.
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
