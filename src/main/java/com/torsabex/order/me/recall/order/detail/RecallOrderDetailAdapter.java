/*
 * Renders the line items of one recall order as RecyclerView rows with name, quantity with unit,
 * price and state. It only displays data: there is no click handling, and the list passed in is
 * held by reference, not copied. Each holder binds its four views with ButterKnife when created,
 * and bind fills them from one detail item.
 */
package com.torsabex.order.me.recall.order.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebakOrderDetailBean;

import java.util.List;

public class RecallOrderDetailAdapter extends RecyclerView.Adapter<RecallOrderDetailAdapter.OrderDetailHolder> {

    private final Context context;
    private final List<RebakOrderDetailBean> details;

    public RecallOrderDetailAdapter(Context context, List<RebakOrderDetailBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        holder.bind(details.get(position));
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_recall_order_detail,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return details.size();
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

        public void bind(RebakOrderDetailBean detail) {
            orderName.setText(detail.name);
            // The unit goes straight after the quantity with no space, e.g. 3 and 箱 show as 3箱.
            orderCount.setText(detail.number + detail.munit);
            orderStatus.setText(detail.state);
            // The total is shown with the yuan sign after it, e.g. 12.5 becomes 12.5元.
            orderPrice.setText(detail.total + "元");
        }
    }

}
