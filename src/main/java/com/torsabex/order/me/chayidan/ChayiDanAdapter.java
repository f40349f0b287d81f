/*
 * Renders each ChayiBean as a row of five labelled text lines and opens CYDDetailActivity when a
 * row is tapped. The list is the activity's own items list, so the adapter holds no copy and
 * reflects the activity's clear and addAll once notifyDataSetChanged is called. LowProfitHolder
 * binds its views on creation and formats one bean per bind.
 */
package com.torsabex.order.me.chayidan;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.ChayiBean;
import com.torsabex.order.bean.Status;
import com.torsabex.order.me.chayidan.detail.CYDDetailActivity;

import java.util.List;

public class ChayiDanAdapter extends RecyclerView.Adapter<ChayiDanAdapter.LowProfitHolder> {

    /**
     * Same instance the activity refills; never reassigned here.
     */
    private final List<ChayiBean> items;

    public ChayiDanAdapter(List<ChayiBean> items) {
        this.items = items;
    }

    @Override
    public LowProfitHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chayidan, viewGroup, false);
        return new LowProfitHolder(view);
    }

    @Override
    public void onBindViewHolder(LowProfitHolder viewHolder, int position) {
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured from onBindViewHolder, so a row
                // that has moved still opens the right item. NO_POSITION means the row is being
                // removed or the data changed without a new layout yet, and in that case the tap
                // is ignored.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // stknum travels as the detail screen's order id, together with flag, which
                // decides which difference count that screen shows.
                CYDDetailActivity.start(viewHolder.itemView.getContext(), items.get(pos).stknum, items.get(pos).flag);
            }
        });
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        public LowProfitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ChayiBean item) {
            tvCreateTime.setText("创建时间：" + item.createDate);
            // TextUtils.isEmpty treats null and "" alike, so a missing ordernum or remark prints
            // just the label.
            tvCode.setText("差异单号：" + (TextUtils.isEmpty(item.ordernum) ? "" : item.ordernum));
            // tvStatus carries the stknum line, and tvEndTime below carries the status line.
            tvStatus.setText("配货单号：" + item.stknum);
            // flag is looked up in a fresh Status's value table to get the status label.
            tvEndTime.setText("状态：" + new Status().value.get(item.flag));
            tvRemark.setText("备注：" + (TextUtils.isEmpty(item.remark) ? "" : item.remark));
        }
    }
}
