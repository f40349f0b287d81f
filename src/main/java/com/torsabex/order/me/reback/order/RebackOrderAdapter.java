/*
 * Shows return orders in a RecyclerView, one row per bean, with date, price with a yuan suffix,
 * type and state. The adapter reads the caller's list directly, so whoever owns that list changes
 * it in place and then notifies the adapter. Each row gets its click handler once, when its holder
 * is created, and the handler reads the bean the holder shows at tap time, so reused rows report
 * the order they now display.
 */
package com.torsabex.order.me.reback.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackOrderBean;

import java.util.List;

public class RebackOrderAdapter extends RecyclerView.Adapter<RebackOrderAdapter.OrderHolder> {

    interface OnOrderClickListener {
        void onOrderClick(String orderId);
    }

    static class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        /**
         * Set on every bind; the click handler reads orderid from here, not from a captured
         * position.
         */
        RebackOrderBean order;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebackOrderBean order) {
            this.order = order;
            orderTime.setText(order.fildate);
            // Plain string concatenation, so the total appears in whatever string form its type
            // gives, followed by 元; a total of 12.5 shows as "12.5元".
            orderPrice.setText(order.total + "元");
            orderType.setText(order.type);
            orderStatus.setText(order.state);
        }
    }

    private final Context context;
    /**
     * Held by reference and never copied, so additions made by the owning fragment appear after
     * notifyDataSetChanged.
     */
    private final List<RebackOrderBean> orders;
    private OnOrderClickListener listener;

    public RebackOrderAdapter(Context context, List<RebackOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OrderHolder holder = new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_reback_order, parent, false));
        // Attached here rather than in bind so one handler serves the holder for its whole life,
        // however often it is rebound to another order.
        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderClick(holder.order.orderid);
            }
        });
        return holder;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it matches whatever the fragment has
        // added or cleared.
        return orders.size();
    }

}
