/*
 * Adapts a list of detail beans to a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and the holder's constructor binds its TextViews through ButterKnife. onBindViewHolder
 * fills those views from the bean at the given position. The list is stored by reference, so the
 * item count and rows come from whatever list the caller passed.
 */
package com.torsabex.order.me.baosun.order.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunOderDetailBean;

import java.util.List;

public class BaoSunOrderDetailAdapter extends RecyclerView.Adapter<BaoSunOrderDetailAdapter.OrderDetailHolder>{

    private final Context context;
    private final List<BaoSunOderDetailBean> orderDetails;

    public BaoSunOrderDetailAdapter(Context context, List<BaoSunOderDetailBean> orderDetails) {
        this.context = context;
        this.orderDetails = orderDetails;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        holder.bind(orderDetails.get(position));
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reback_order_detail, parent, false);
        return new OrderDetailHolder(view);
    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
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

        /**
         * The view names don't match their content: the four fields show, in order, the line
         * number, goods code, name and quantity.
         */
        public void bind(BaoSunOderDetailBean detail) {
            // Concatenation turns the value into a String, so setText shows it as text. If line is
            // an int, passing it bare would make setText read it as a string resource ID.
            orderName.setText(detail.line + "");
            orderCount.setText(detail.goodscode);
            orderPrice.setText(detail.name);
            // The name view's color is set on every bind, so a recycled holder always shows the
            // textColor66 color.
            orderPrice.setTextColor(orderPrice.getContext().getResources().getColor(R.color.textColor66));
            orderStatus.setText(detail.qty + "");

        }
    }
}
