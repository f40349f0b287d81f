/*
 * Screen that lists the lines of one return order. start puts the order id into the Intent under
 * "orderID", and onCreate reads it back under the same key. onCreate then sets up the toolbar and
 * a vertical list and asks the presenter to load. The presenter answers through showOrderDetails,
 * which fills the list.
 */
package com.torsabex.order.me.rebackh6.order.detail;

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

import app.base.BaseMvpActivity;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebakOrderDetailH6Bean;

import java.util.List;

public class RebackRebackOrderDetailActivity extends BaseMvpActivity<RebackOrderDetailPresenter> implements RebackOrderDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_order_detail_list)
    RecyclerView rvOrderDetailList;


    public static void start(Activity context, String id) {
        Intent starter = new Intent(context, RebackRebackOrderDetailActivity.class);
        starter.putExtra("orderID", id);
        context.startActivity(starter);
    }

    @Override
    protected RebackOrderDetailPresenter createPresenter() {
        return new RebackOrderDetailPresenter(this);
    }

    @Override
    public void showOrderDetails(List<RebakOrderDetailH6Bean> list) {
        // Each call builds a fresh adapter that replaces the previous one, so repeated loads do
        // not add rows on top of earlier ones.
        RebackOrderDetailAdapter adapter = new RebackOrderDetailAdapter(this, list);
        rvOrderDetailList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views used below belong to this layout, so they are touched only after it is
        // set.
        setContentView(R.layout.activity_reback_order_detail_h6);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("退货单详情H6");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrderDetailList.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // If the extra is missing this is null, and it is passed on to the presenter unchanged.
        String orderID = intent.getStringExtra("orderID");

        //查询订单详情数据
        presenter.loadOrderDetail(orderID);
    }
}
