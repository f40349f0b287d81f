/*
 * Shows a pull-to-refresh list of service phone numbers for the current store. onCreate sets up
 * the list and posts setRefreshing(true). onRefresh then asks the presenter to loadPhones, and the
 * presenter answers with showPhones or showToastMessage, both of which stop the spinner. Load-more
 * is disabled, so a refresh is the only way a load starts.
 */
package com.torsabex.order.me.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.ServicePhoneBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpActivity;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class ServicePhoneActivity extends BaseMvpActivity<ServicePhonePresenter>
        implements OnRefreshListener,ServicePhoneView {
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.swipe_target)
    RecyclerView rvPhones;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The same list instance is handed to the adapter, so showPhones changes it in place and then
     * notifies.
     */
    private List<ServicePhoneBean> phones = new ArrayList<>();
    private ServicePhoneAdapter adapter;
    /**
     * Starts this screen; no extras are needed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ServicePhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ServicePhonePresenter createPresenter() {
        return new ServicePhonePresenter(this);
    }

    @Override
    public void showPhones(List<ServicePhoneBean> result) {

        // The presenter's onFinish does nothing, so the spinner is stopped here on success and in
        // showToastMessage on failure.
        swipeToLoadLayout.setRefreshing(false);
        // Clearing first makes each load replace the list, so an empty result leaves an empty
        // screen.
        phones.clear();
        phones.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToastMessage(String msg) {
        super.showToastMessage(msg);

        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_phone);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(this.getString(R.string.service_phone));
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        rvPhones.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ServicePhoneAdapter(phones);
        rvPhones.setAdapter(adapter);
        // Posted so that refreshing starts once the layout has been attached, not during onCreate.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.loadPhones();
    }
}
