/*
 * Shows report orders as rows in a RecyclerView and passes a tap on a row to OrderClickListener
 * with that order's num. The adapter keeps the list it was given rather than a copy, so the owner
 * changes that list and then calls a notify method.
 */
package com.torsabex.order.me.baosun.order;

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
import com.torsabex.order.bean.BaoSunOrderBean;

import java.util.List;

public class BaoSunOrderAdapter extends RecyclerView.Adapter<BaoSunOrderAdapter.OrderHolder> {

    private final List<BaoSunOrderBean> orders;
    private final Context context;
    private OrderClickListener listener;

    public BaoSunOrderAdapter(Context context, List<BaoSunOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public BaoSunOrderAdapter.OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OrderHolder holder =
                new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_reback_order, parent, false));
        // Set once per holder. At click time it reads holder.order, so it reports whichever order
        // was last bound to the recycled row. setOnOrderClickListener must be called before any
        // tap.
        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.order.num);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // bind also stores the order on the holder for the click handler.
        holder.bind(orders.get(position));
    }

    public void setOnOrderClickListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    interface OrderClickListener {
        void onItemClick(String orderSn);
    }

    static class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        @BindView(R.id.order_time)
        TextView orderTime;

        @BindView(R.id.order_price)
        TextView orderPrice;

        @BindView(R.id.order_type)
        TextView orderType;

        @BindView(R.id.order_status)
        TextView orderStatus;

        BaoSunOrderBean order;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



        public void bind(BaoSunOrderBean order) {
            this.order = order;
            orderTime.setText(order.createDate);
            orderPrice.setText(order.num);
            // The colour is set on every bind so that a recycled row always gets the same price
            // colour.
            orderPrice.setTextColor(orderPrice.getContext().getResources().getColor(R.color.textColor66));
            // state must not be null because it is unboxed. A state of 0 or 10 shows submitted, 1
            // shows reviewed, and any other value, for example 2, shows failed.
            if (order.state.intValue() == 0||order.state.intValue() == 10) {
                orderType.setText("已提交");
            } else if (order.state.intValue() == 1) {
                orderType.setText("已审核");
            } else {
                orderType.setText("失败");
            }

            orderStatus.setText(order.msg);
        }
    }
}
