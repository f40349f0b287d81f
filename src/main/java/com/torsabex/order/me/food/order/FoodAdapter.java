/*
 * Lists orders in a RecyclerView and marks the tapped row as selected, unmarking the previous one.
 * The adapter holds the caller's list by reference, so the fragment edits that same list and then
 * notifies. Each OrderHolder keeps the bean it last showed. A tap flips the isSelected flags,
 * records the row in selectedPosition and reports the order uuid to the listener given through
 * setListener, which must be set before any row is tapped.
 */
package com.torsabex.order.me.food.order;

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
import com.torsabex.order.bean.OrderBean;

import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.OrderHolder> {
    private final Context context;
    private final List<OrderBean> orders;

    public FoodAdapter(Context context, List<OrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    /**
     * Index of the selected row, or -1 when none. It is package-visible so the fragment can reset
     * it to -1 when it replaces the list, since an old index no longer names the same order.
     */
    int selectedPosition = -1;

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OrderHolder viewHolder = new OrderHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_order, parent, false));
        viewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 selected, a tap on row 5 unmarks bean 2 and rebinds row 2,
                // then marks bean 5, rebinds it and sets selectedPosition to 5. A second tap on
                // row 5 skips this block and only rebinds row 5.
                if (selectedPosition != -1 && selectedPosition != viewHolder.getAdapterPosition()) {
                    orders.get(selectedPosition).isSelected = false;
                    notifyItemChanged(selectedPosition);
                }
                viewHolder.order.isSelected = true;
                notifyItemChanged(viewHolder.getAdapterPosition());
                selectedPosition = viewHolder.getAdapterPosition();
                listener.onOrderClick(viewHolder.order.uuid);
            }
        });
        return viewHolder;
    }

    private OrderSelectListener listener;

    public void setListener(OrderSelectListener listener) {
        this.listener = listener;
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;
        /**
         * The bean last bound to this row, read by the click handler to mark it and to get its
         * uuid.
         */
        OrderBean order;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(OrderBean bean) {
            order = bean;
            // Selection state is read from the bean, so a recycled row shows the highlight of its
            // current order, not of the order it showed before.
            llOrder.setSelected(bean.isSelected);
            orderCode.setText(bean.indentcode);
            orderTime.setText(bean.fildate);
            orderStatus.setText(bean.state);
            // The total is formatted through the R.string.price format string.
            orderPrice.setText(orderPrice.getContext().getString(R.string.price, bean.total));
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    interface OrderSelectListener {
        void onOrderClick(String uuid);
    }
}
