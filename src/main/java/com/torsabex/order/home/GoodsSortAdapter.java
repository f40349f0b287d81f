/*
 * Shows the sort choices as chips, highlights at most one and reports taps on the others. Unlike
 * the category adapters, the selection lives only in selectedPosition and not in the beans, so
 * every change rebinds all rows. The owner calls setSelectedPosition after a pick and
 * clearSelection when the category changes.
 */
package com.torsabex.order.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.SortBean;

import java.util.List;

public class GoodsSortAdapter extends RecyclerView.Adapter<GoodsSortAdapter.GoodsSortTypeHolder> {

    /**
     * -1 means no sort is highlighted, so every row can be tapped.
     */
    private int selectedPosition = -1;
    private final List<SortBean> sorts;
    private final Context context;
    private OnSortSelectListener listener;

    public GoodsSortAdapter(Context context, List<SortBean> sorts) {
        this.context = context;
        this.sorts = sorts;
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final GoodsSortTypeHolder holder, int position) {
        holder.tvSortName.setText(sorts.get(position).sortName);
        if (selectedPosition == position) {
            holder.tvSortName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvSortName.setBackgroundResource(R.drawable.goods_small_type_selected);
            // The highlighted row loses its listener, so tapping it does nothing. Every bind sets
            // or clears the listener in one branch or the other, so a recycled holder never keeps
            // a stale one.
            holder.tvSortName.setOnClickListener(null);
        } else {
            holder.tvSortName.setTextColor(context.getResources().getColor(R.color.textColor33));
            holder.tvSortName.setBackgroundResource(R.drawable.goods_small_type_normal);
            holder.tvSortName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }
                    // The position is read when the tap happens, not captured from the bind, so it
                    // stays correct after items move. The listener receives the tapped bean's sort
                    // code along with the index, and the index is later used for
                    // setSelectedPosition.
                    listener.onSortSelected(sorts.get(holder.getAdapterPosition()).sort, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public GoodsSortTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsSortTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_sort, parent, false));
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // Every row is rebound because the old index is not kept. For example, moving from 0 to 1
        // needs both rows redrawn.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }

    static class GoodsSortTypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort_name)
        TextView tvSortName;

        public GoodsSortTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    interface OnSortSelectListener {
        void onSortSelected(int sortType, int position);
    }
}
