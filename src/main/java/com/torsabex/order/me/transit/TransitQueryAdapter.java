/*
 * RecyclerView adapter that shows one row per TransitListBean from a list owned by the query
 * activity. Every row is inflated from item_transit, filled with the bean's text values in
 * bindHolder, and given a click listener. A tap opens the detail screen with that row's
 * detail_uuid. The list is not copied, so whoever changes it must call notifyDataSetChanged.
 */
package com.torsabex.order.me.transit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.TransitListBean;
import com.torsabex.order.me.transitinfo.TransitQueryInfoActivity;

import java.util.List;

public class TransitQueryAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The same list instance the activity fills, so getItemCount always reflects the caller's
     * latest contents.
     */
    private List<TransitListBean> items;
    /**
     * Overwritten on every bind, so it refers only to the most recently bound row; the click
     * listener reads the item again by position instead.
     */
    private TransitListBean currentItem;

    public TransitQueryAdapter(Context context, List<TransitListBean> items) {
        this.context = context;
        this.items = items;
    }

    public TransitHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters written on the item layout's root are
        // not applied.
        View view = View.inflate(context, R.layout.item_transit, null);
        return new TransitHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TransitHolder.
        bindHolder((TransitHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    static class TransitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flowno)
        TextView tvFlowno;
        @BindView(R.id.tv_gdno)
        TextView tvGdno;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.fildate)
        TextView fildate;
        @BindView(R.id.tv_rechargetotal)
        TextView tvRechargetotal;

        public TransitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindHolder(final TransitHolder holder, final int position) {
        // Throws if position is outside the list, so notifyDataSetChanged must follow any change
        // to the shared list.
        currentItem = items.get(position);
        holder.fildate.setText(currentItem.fildate);
        holder.tvFlowno.setText(currentItem.flowno);
        holder.tvGdno.setText(currentItem.gjno);
        holder.fildate.setText(currentItem.fildate);
        holder.tvPay.setText(currentItem.paystate);
        holder.tvRecharge.setText(currentItem.rechargestate);
        holder.tvRechargetotal.setText(currentItem.rechargetotal);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound position, because rows
                // can move after binding. NO_POSITION means the row is being removed or relaid
                // out, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Log.e("TAG----","-----------"+items.get(pos).detail_uuid);
                TransitQueryInfoActivity.start(holder.itemView.getContext(),items.get(pos).detail_uuid);
            }
        });
    }

}
