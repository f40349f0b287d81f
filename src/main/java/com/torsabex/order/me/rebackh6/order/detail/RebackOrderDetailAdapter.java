/*
 * Shows a list of RebakOrderDetailH6Bean items as RecyclerView rows, one row per list element.
 * onCreateViewHolder inflates the row layout and wraps it in an OrderDetailHolder, whose
 * constructor binds its TextViews through ButterKnife. onBindViewHolder then fills those views
 * from the bean at the row's position.
 */
package com.torsabex.order.me.rebackh6.order.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebakOrderDetailH6Bean;

import java.util.List;

public class RebackOrderDetailAdapter extends RecyclerView.Adapter<RebackOrderDetailAdapter.OrderDetailHolder> {

    private final Context context;
    /**
     * Kept as the given reference, so getItemCount and onBindViewHolder read whatever the caller's
     * list holds at that moment.
     */
    private final List<RebakOrderDetailH6Bean> beans;

    public RebackOrderDetailAdapter(Context context, List<RebakOrderDetailH6Bean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        holder.bind(beans.get(position));
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching it to the RecyclerView.
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_reback_order_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class OrderDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.order_count)
        TextView orderCount;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_status)
        TextView orderStatus;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebakOrderDetailH6Bean bean) {
            orderName.setText(bean.goodsName);
            orderCount.setText(bean.qty + bean.miunt); //拼接单位
            // Concatenating total with a fixed suffix yields a String, so setText takes text here
            // rather than a resource id.
            orderPrice.setText(bean.total + "元");
            orderStatus.setText(bean.reason);
        }
    }
}
