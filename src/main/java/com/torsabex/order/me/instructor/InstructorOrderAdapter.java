/*
 * Lists instructor orders in a RecyclerView and marks the tapped row as selected, unmarking the
 * previous one. The adapter works on the caller's list by reference, so the fragment edits that
 * list and then notifies. Each OrderHolder keeps the bean it last bound. A tap reads that bean's
 * uuid and whether its stateno equals 1, and hands both to the listener, which must be set through
 * setListener before any row is tapped.
 */
package com.torsabex.order.me.instructor;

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
import com.torsabex.order.bean.InstructorOrderBean;

import java.util.List;

public class InstructorOrderAdapter extends RecyclerView.Adapter<InstructorOrderAdapter.OrderHolder> {
    private final Context context;
    private final List<InstructorOrderBean> orders;

    public InstructorOrderAdapter(Context context, List<InstructorOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    /**
     * Index of the selected row, or -1 when none. The fragment resets it to -1 whenever it
     * replaces the list, since the old index no longer names the same order.
     */
    int selectedPosition = -1;

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OrderHolder viewHolder = new OrderHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_order, parent, false));
        viewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, a tap on row 3 unmarks bean 0 and rebinds row 0,
                // then marks bean 3 and sets selectedPosition to 3. A second tap on row 3 only
                // rebinds it.
                if (selectedPosition != -1 && selectedPosition != viewHolder.getAdapterPosition()) {
                    orders.get(selectedPosition).isSelected = false;
                    notifyItemChanged(selectedPosition);
                }
                viewHolder.order.isSelected = true;
                notifyItemChanged(viewHolder.getAdapterPosition());
                selectedPosition = viewHolder.getAdapterPosition();
                // isFinish is true only for stateno 1; the fragment uses it to choose which detail
                // screen opens.
                listener.onOrderClick(viewHolder.order.uuid, viewHolder.order.stateno == 1);
            }
        });
        return viewHolder;
    }

    private InstructorOrderListener listener;

    public void setListener(InstructorOrderListener listener) {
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
        InstructorOrderBean order;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InstructorOrderBean bean) {
            order = bean;
            // Selection state comes from the bean, so a recycled row shows the highlight of its
            // current order.
            llOrder.setSelected(bean.isSelected);
            orderCode.setText(bean.indentcode);
            orderTime.setText(bean.fildate);
            // The status text is chosen from stateno: 0 and 1 get fixed labels, and any other
            // value sets empty text so a recycled row never keeps an earlier label.
            if (bean.stateno == 0) orderStatus.setText("待确认");
            else if (bean.stateno == 1) orderStatus.setText("已确认");
            else orderStatus.setText("");
            orderPrice.setText(orderPrice.getContext().getString(R.string.price, bean.total));
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    interface InstructorOrderListener {
        void onOrderClick(String uuid, boolean isFinish);
    }
}
