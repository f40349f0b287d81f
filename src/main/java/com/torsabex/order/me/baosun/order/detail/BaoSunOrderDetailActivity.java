/*
 * Shows the detail rows fetched for one order ID. launch starts the screen with the ID as an
 * extra. onCreate sets up the toolbar and a vertical list, then asks the presenter to load that
 * ID. The presenter calls back showOrderDetails with the rows, and they go to a new
 * BaoSunOrderDetailAdapter. The back arrow finishes the activity.
 */
package com.torsabex.order.me.baosun.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunOderDetailBean;

import java.util.List;

import app.base.BaseMvpActivity;

public class BaoSunOrderDetailActivity extends BaseMvpActivity<BaoSunOrderDetailPresenter>
        implements BaoSunOrderDetailView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;

    @BindView(R.id.rv_order_detail_list)
    RecyclerView rvOrderDetailList;


    /**
     * The extra key "orderID" must match the key read in onCreate. If the extra is absent,
     * getStringExtra yields null and that null is passed on to the presenter.
     */
    public static void launch(Activity activity, String orderID) {
        Intent intent = new Intent(activity, BaoSunOrderDetailActivity.class);
        intent.putExtra("orderID", orderID);
        activity.startActivity(intent);
    }

    @Override
    protected BaoSunOrderDetailPresenter createPresenter() {
        return new BaoSunOrderDetailPresenter(this);
    }

    @Override
    public void showOrderDetails(List<BaoSunOderDetailBean> details) {
        // A new adapter is built on each call and replaces the previous one, so each result
        // replaces the shown rows instead of being appended to them.
        BaoSunOrderDetailAdapter adapter = new BaoSunOrderDetailAdapter(this, details);
        rvOrderDetailList.setAdapter(adapter);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baosun_order_detail);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("报损单详情");
        rvOrderDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        String orderID = getIntent().getStringExtra("orderID");
        presenter.loadDetail(orderID);
    }
}
