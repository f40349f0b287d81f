/*
 * Shows the subcategories of the chosen top category as tappable chips and forwards taps to a
 * listener. The owner rebuilds the list in place and then calls clearSelection. After that,
 * selectType moves the checked flag between beans and redraws only the two chips involved. Each
 * chip's colour and background come from its bean's isChecked flag.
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
import com.torsabex.order.bean.GoodsTypeBean;

import java.util.List;

public class GoodsSmallTypeAdapter extends RecyclerView.Adapter<GoodsSmallTypeAdapter.GoodsSmallTypeHolder> {

    /**
     * Index of the checked bean. A value of 0 assumes the first entry is the one marked checked
     * when a list is loaded.
     */
    private int selectedPosition = 0;
    private final List<GoodsTypeBean> types;
    private final Context context;
    private OnSmallTypeSelectListener listener;

    public GoodsSmallTypeAdapter(Context context, List<GoodsTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public GoodsSmallTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsSmallTypeHolder viewHolder = new GoodsSmallTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_small_type, parent, false));
        bindItemClick(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsSmallTypeHolder holder, int position) {
        holder.bind(types.get(position));
    }

    private void bindItemClick(final GoodsSmallTypeHolder viewHolder) {
        viewHolder.tvSmallTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the chip that is already checked sends nothing, and neither does a tap
                // on a holder with no adapter position (-1).
                if (viewHolder.bean.isChecked || viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                listener.onSmallTypeSelected(viewHolder.bean, viewHolder.getAdapterPosition());
            }
        });
    }


    public void clearSelection() {
        // Resets the index to 0 without touching any isChecked flag, so the caller must already
        // have checked entry 0 and unchecked the rest. The full refresh also shows a list that was
        // rebuilt in place.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setOnSmallTypeSelectListener(OnSmallTypeSelectListener listener) {
        this.listener = listener;
    }

    public void selectType(int position) {
        // Example: with 0 selected, selectType(3) checks bean 3, unchecks bean 0, redraws rows 3
        // and 0 and stores 3.
        if (selectedPosition == position) return;
        types.get(position).isChecked = true;
        notifyItemChanged(position);
        types.get(selectedPosition).isChecked = false;
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class GoodsSmallTypeHolder extends RecyclerView.ViewHolder {
        GoodsTypeBean bean;
        @BindView(R.id.tv_small_type_name)
        TextView tvSmallTypeName;

        public GoodsSmallTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GoodsTypeBean bean) {
            this.bean = bean;
            tvSmallTypeName.setText(bean.className);
            // A checked chip uses the accent colour and the selected background; every other chip
            // uses the normal pair.
            tvSmallTypeName.setTextColor(bean.isChecked ? tvSmallTypeName.getContext().getResources().getColor(R.color.colorAccent) : tvSmallTypeName.getContext().getResources().getColor(R.color.textColor33));
            tvSmallTypeName.setBackgroundResource(bean.isChecked ? R.drawable.goods_small_type_selected : R.drawable.goods_small_type_normal);
        }
    }

    interface OnSmallTypeSelectListener {
        void onSmallTypeSelected(GoodsTypeBean bean, int position);
    }
}
