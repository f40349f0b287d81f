/*
 * Shows a list of H6 return orders in a RecyclerView, one row per bean, and reports the return
 * number of a tapped row to a listener. The adapter reads the list it was given directly, so the
 * owner changes that same list and then notifies the adapter. Each holder keeps the bean it last
 * showed, so its click handler reads the current number at tap time.
 */
package com.torsabex.order.me.rebackh6.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackOrderH6Bean;
import com.torsabex.order.bean.Status;

import java.util.List;

public class RebackOrderAdapter extends RecyclerView.Adapter<RebackOrderAdapter.OrderHolder> {
    /**
     * Shared with the caller and not copied here, so item count and order come straight from it.
     */
    private final List<RebackOrderH6Bean> items;

    private final Context context;

    private OnBcknumClickListener clickListener;

    public RebackOrderAdapter(Context context, List<RebackOrderH6Bean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebackh6_order, parent, false);
        final OrderHolder holder = new OrderHolder(view);
        // The listener is set once, when the holder is created. Because holder.bean changes on
        // every rebind, a recycled row reports the number of the order it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBcknumClick(holder.bean.bcknum);
            }
        });
        return holder;
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a check.
     */
    public void setItemClickListener(OnBcknumClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rebackh6_time)
        TextView tvRebackh6Time;
        @BindView(R.id.tv_rebackh6_cangku)
        TextView tvRebackh6Cangku;
        @BindView(R.id.tv_rebackh6_reback_no)
        TextView tvRebackh6RebackNo;
        @BindView(R.id.tv_rebackh6_hd_no)
        TextView tvRebackh6HdNo;
        @BindView(R.id.tv_rebackh6_type)
        TextView tvRebackh6Type;
        @BindView(R.id.tv_rebackh6_money)
        TextView tvRebackh6Money;
        @BindView(R.id.tv_rebackh6_status)
        TextView tvRebackh6Status;

        RebackOrderH6Bean bean;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebackOrderH6Bean data) {
            this.bean = data;
            tvRebackh6Time.setText("创建日期：" + data.createDate);
            // warehouse 1000020 is the ambient one, any other is cold chain
            if (!TextUtils.isEmpty(data.wrh)) {
                if ("1000020".contentEquals(data.wrh))
                    tvRebackh6Cangku.setText("仓库：常温");
                else
                    tvRebackh6Cangku.setText("仓库：冷链");
            } else {
                tvRebackh6Cangku.setText("仓库：");
            }
            tvRebackh6RebackNo.setText("退货单号：" + data.bcknum);
            // A null or empty num shows as a bare label rather than the text null.
            tvRebackh6HdNo.setText("海鼎单号：" + (TextUtils.isEmpty(data.num) ? "" : data.num));
            // Codes other than 0, 1 and 4, such as 2 or 3, fall to the default case and show the
            // label alone.
            switch (data.bcktype) {
                case 0:
                    tvRebackh6Type.setText("退货类型：普退");
                    break;
                case 1:
                    tvRebackh6Type.setText("退货类型：特退");
                    break;
                case 4:
                    tvRebackh6Type.setText("退货类型：退奖券");
                    break;
                default:
                    tvRebackh6Type.setText("退货类型：");
                    break;
            }
            tvRebackh6Money.setText("退货金额：" + data.total + "元");
            // Colour is set on every bind, with state 0 getting the price colour and any other
            // state the standard text colour. This keeps a recycled row from showing the previous
            // order's colour.
            if (data.state == 0) {
                tvRebackh6Status.setTextColor(tvRebackh6Status.getContext().getResources().getColor(R.color.textPriceColor));
            } else {
                tvRebackh6Status.setTextColor(tvRebackh6Status.getContext().getResources().getColor(R.color.textColor33));
            }
            tvRebackh6Status.setText("状态：" + new Status().value.get(data.state));
        }
    }

    interface OnBcknumClickListener {
        void onBcknumClick(String num);
    }
}
