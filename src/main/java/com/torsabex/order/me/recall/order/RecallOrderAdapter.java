/*
 * Turns a list of recall orders into RecyclerView rows showing time, price, type and state, and
 * reports the id of a tapped row to a listener. The list is the caller's own instance, so the
 * fragment edits it in place and calls notifyDataSetChanged. Each holder remembers the order it
 * was last bound to so that its click handler reports the current row, not the row it was created
 * for.
 */
package com.torsabex.order.me.recall.order;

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

public class RecallOrderAdapter extends RecyclerView.Adapter<RecallOrderAdapter.OrderHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so items the owner adds or clears show up after the owner
     * notifies the adapter.
     */
    private final List<RebackOrderBean> orders;
    /**
     * Read only when a row is clicked, so setOnOrderClickListener must be called before any row
     * can be tapped.
     */
    private OnOrderClickListener clickListener;

    public RecallOrderAdapter(Context context, List<RebackOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OrderHolder holder = new OrderHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recall_order, parent, false));
        // Attached once per holder, not per bind; it reads holder.order at click time, so after
        // recycling it reports whichever order the holder now shows.
        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onOrderClick(holder.order.orderid);
            }
        });
        return holder;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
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
         * Set in bind and read by the click handler in onCreateViewHolder.
         */
        RebackOrderBean order;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebackOrderBean order) {
            this.order = order;
            orderTime.setText(order.fildate);
            // The total is followed directly by the yuan sign, e.g. a total of 12.5 shows as
            // 12.5元.
            orderPrice.setText(order.total + "元");
            orderType.setText(order.type);
            orderStatus.setText(order.state);
        }
    }

    interface OnOrderClickListener {
        void onOrderClick(String orderId);
    }

}
