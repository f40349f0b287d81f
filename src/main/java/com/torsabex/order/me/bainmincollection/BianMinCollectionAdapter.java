/*
 * Lists collection records in a RecyclerView and groups consecutive records that share an orcdate
 * under one dated row. getItemViewType compares each record's date with the one before it, and
 * onCreateViewHolder turns that type into one of two layouts and holders. onBindViewHolder then
 * dispatches by holder class to the matching bind. The caller's list is held by reference, so
 * changes the caller makes to it show up after a notify call.
 */
package com.torsabex.order.me.bainmincollection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BianMinCollectionBean;

import java.util.List;

public class BianMinCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BianMinCollectionBean> items;

    public BianMinCollectionAdapter(List<BianMinCollectionBean> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    // Type 2 shows the date header; it is used for the first item of each date
    @Override
    public int getItemViewType(int position) {
        // Position 0 has no record before it to compare with, so it always starts a group.
        if (position == 0) return 2;
        // Only the record just before is compared. Dates A, A, B, A give types 2, 1, 2, 2, so a
        // date that comes back after a gap gets a new header.
        if (items.get(position).orcdate.contentEquals(items.get(position - 1).orcdate))
            return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the bind here, not getItemViewType. The two agree because
        // onCreateViewHolder builds the info holder only for type 2.
        if (holder instanceof BianMinCollectionHolder) {
            ((BianMinCollectionHolder) holder).bind(items.get(position));
        } else {
            ((BianMinCollectionInfoHolder) holder).bind(items.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 2 falls through to the plain row.
        if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_bianmin_collection_info, viewGroup, false);
            return new BianMinCollectionInfoHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bianmin_collection, viewGroup, false);
            return new BianMinCollectionHolder(view);
        }
    }

    static class BianMinCollectionInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_business)
        TextView tvBusiness;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_real_total)
        TextView tvRealTotal;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public BianMinCollectionInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void bind(BianMinCollectionBean bean) {
            tvTime.setText("时间：" + bean.orcdate);
            tvBusiness.setText(bean.business);
            tvOrderTotal.setText(bean.total + "元");
            // A nonzero srtotal is shown as income, with a plus sign in the accent color. zctotal
            // is shown only when srtotal is zero, with a minus sign in the price color, so a
            // record with both set shows only srtotal.
            if (bean.srtotal != 0) {
                tvRealTotal.setText("+" + bean.srtotal + "元");
                tvRealTotal.setTextColor(tvRealTotal.getResources().getColor(R.color.colorAccent));
            } else {
                tvRealTotal.setText("-" + bean.zctotal + "元");
                tvRealTotal.setTextColor(tvRealTotal.getResources().getColor(R.color.textPriceColor));
            }
        }
    }

    static class BianMinCollectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_business)
        TextView tvBusiness;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_real_total)
        TextView tvRealTotal;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public BianMinCollectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same steps as the info holder's bind without the time line, so the two copies must be
         * kept in step.
         */
        protected void bind(BianMinCollectionBean bean) {
            tvBusiness.setText(bean.business);
            tvOrderTotal.setText(bean.total + "元");
            if (bean.srtotal != 0) {
                tvRealTotal.setText("+" + bean.srtotal + "元");
                tvRealTotal.setTextColor(tvRealTotal.getResources().getColor(R.color.colorAccent));
            } else {
                tvRealTotal.setText("-" + bean.zctotal + "元");
                tvRealTotal.setTextColor(tvRealTotal.getResources().getColor(R.color.textPriceColor));
            }
        }
    }
}
