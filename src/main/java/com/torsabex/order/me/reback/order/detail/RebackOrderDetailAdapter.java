/*
 * Lists the item lines of one return order, one row per detail bean, showing name, count with
 * unit, state and total price. There is a single row type and the holder has no click handling, so
 * the rows are display only. The list passed in is read directly by position and by size and is
 * never copied or changed here, so the owner decides what it holds.
 */
package com.torsabex.order.me.reback.order.detail;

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

public class RebackOrderDetailAdapter extends RecyclerView.Adapter<RebackOrderDetailAdapter.OrderDetailHolder> {

    static class OrderDetailHolder extends RecyclerView.ViewHolder{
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
            // Concatenates the count and the unit with no separator; a number of 3 and a munit of
            // "kg" show as "3kg".
            orderCount.setText(detail.number + detail.munit);
            orderStatus.setText(detail.state);
            // The total is turned into a string and given the yuan suffix, matching the price
            // format of the order list.
            orderPrice.setText((detail.total) + "元");
        }
    }

    private final Context context;
    private final List<RebakOrderDetailBean> details;

    public RebackOrderDetailAdapter(Context context, List<RebakOrderDetailBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        holder.bind(details.get(position));
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_reback_order_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
