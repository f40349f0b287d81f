/*
 * Shows each order in the shared list as a row with the settlement number (mode 0 only), order
 * number, status and departure time. A row also has a checkbox while it can still be received.
 * Tapping a receivable row flips its isSelect flag and notifies that row, and the activity's
 * observer turns this into a button update. Tapping any other row opens the detail screen for that
 * one order.
 */
package com.torsabex.order.me.peihuodan;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.PeiHuoDanBean;
import com.torsabex.order.me.peihuodan.detail.PHDDetailActivity;
import com.torsabex.order.view.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

public class PeiHuoDanAdapter extends RecyclerView.Adapter<PeiHuoDanAdapter.LowProfitHolder> {

    /**
     * The list is the activity's own instance, held by reference, and the activity refills it in
     * place.
     */
    private final List<PeiHuoDanBean> items;
    private int pageType;

    public PeiHuoDanAdapter(List<PeiHuoDanBean> items, int pageType) {
        this.items = items;
        this.pageType = pageType;
    }

    @Override
    public void onBindViewHolder(final LowProfitHolder holder, int position) {
        // The listener reads the holder's position at click time, so it stays correct after rows
        // move. A tap during a pending update, which gives NO_POSITION, is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A row is receivable when it has no ordernum and its status is not received. bind
                // uses the same test for checkbox visibility.
                if (TextUtils.isEmpty(items.get(holder.getAdapterPosition()).ordernum)
                        && !items.get(holder.getAdapterPosition()).statName.contentEquals("已收货")) {
                    items.get(holder.getAdapterPosition()).isSelect = !items.get(holder.getAdapterPosition()).isSelect;
                    notifyItemChanged(holder.getAdapterPosition());
                    return;
                }
                // Non-receivable rows open the detail screen for that single order, passing false
                // and this page's mode.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(items.get(holder.getAdapterPosition()).stkNum);
                PHDDetailActivity.launchDetailWithType(v.getContext(), ids, false, pageType);
            }
        });
        holder.bind(items.get(position), pageType);
    }

    @Override
    public LowProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peihuodan, parent, false);
        return new LowProfitHolder(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jsd)
        TextView tvJSD;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_phd_select)
        CheckableImageView ivPHDSelect;

        public LowProfitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PeiHuoDanBean item, int pageType) {
            // The settlement number appears only in mode 0.
            if (pageType == 0) {
                tvJSD.setVisibility(View.VISIBLE);
                tvJSD.setText("结算单号：" + item.jsdnum);
            } else
                tvJSD.setVisibility(View.GONE);
            tvCode.setText("配货单号：" + item.stkNum);
            tvStatus.setText("单据状态：" + item.statName);
            // A null or empty time shows just the label.
            tvTime.setText("发车时间：" + (TextUtils.isEmpty(item.time) ? "" : item.time));
            if (TextUtils.isEmpty(item.ordernum) && !item.statName.contentEquals("已收货"))
                ivPHDSelect.setVisibility(View.VISIBLE);
            else
                ivPHDSelect.setVisibility(View.GONE);
            ivPHDSelect.setChecked(item.isSelect);
        }
    }
}
