/*
 * Shows the top-level goods categories as a vertical list of rows and reports taps to a listener,
 * which decides whether to select. The selection comes back through selectType, which moves the
 * checked flag between beans and redraws only the two rows involved. Each row's highlight is drawn
 * from its bean's isChecked flag, so the beans in the shared list hold the state.
 */
package com.torsabex.order.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsTypeBean;

import java.util.List;

public class GoodsBigTypeAdapter extends RecyclerView.Adapter<GoodsBigTypeAdapter.GoodsBigTypeHolder> {

    /**
     * Starts at 0 to match the caller, which marks the first bean checked before this adapter is
     * built. selectType relies on this index naming the bean that is currently checked.
     */
    private int selectedPosition = 0;
    private final List<GoodsTypeBean> types;
    private final Context context;
    private OnBigTypeSelectListener listener;

    public GoodsBigTypeAdapter(Context context, List<GoodsTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public GoodsBigTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsBigTypeHolder viewHolder = new GoodsBigTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_big_type, parent, false));
        // The listener is attached once per holder rather than on every bind, so rebinding never
        // stacks listeners. The handler reads holder.bean when the tap happens, so it sees the
        // bean bound last.
        bindItemClick(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsBigTypeHolder holder, int position) {
        holder.bind(types.get(position));
    }

    private void bindItemClick(final GoodsBigTypeHolder viewHolder) {
        viewHolder.llBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the row that is already checked do nothing. So do taps while the holder
                // has no adapter position (-1). A listener must be set before the first tap.
                if (viewHolder.bean.isChecked || viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                listener.onBigTypeSelected(viewHolder.bean, viewHolder.getAdapterPosition());
            }
        });
    }

    public void setOnBigTypeSelectListener(OnBigTypeSelectListener listener) {
        this.listener = listener;
    }

    public void selectType(int position) {
        // Example: moving from 0 to 2 checks bean 2, unchecks bean 0, redraws both rows and stores
        // 2. Calling it with the current index does nothing.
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

    static class GoodsBigTypeHolder extends RecyclerView.ViewHolder {

        GoodsTypeBean bean;

        @BindView(R.id.v_big_type_indicator)
        View vBigTypeIndicator;
        @BindView(R.id.tv_big_type_name)
        TextView tvBigTypeName;
        @BindView(R.id.ll_big_type)
        LinearLayout llBigType;

        public GoodsBigTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GoodsTypeBean bean) {
            this.bean = bean;
            tvBigTypeName.setText(bean.className);
            vBigTypeIndicator.setVisibility(bean.isChecked ? View.VISIBLE : View.INVISIBLE);
            // A checked row gets a white background and a visible indicator. Other rows are
            // transparent, and their indicator is hidden but still takes its space.
            llBigType.setBackgroundColor(bean.isChecked ? llBigType.getContext().getResources().getColor(R.color.white) : Color.TRANSPARENT);
            // The red flag only changes the unchecked text colour; a checked row uses the accent
            // colour either way.
            if (bean.red) {
                tvBigTypeName.setTextColor(bean.isChecked ? tvBigTypeName.getContext().getResources().getColor(R.color.colorAccent) : tvBigTypeName.getContext().getResources().getColor(R.color.textPriceColor));
            } else {
                tvBigTypeName.setTextColor(bean.isChecked ? tvBigTypeName.getContext().getResources().getColor(R.color.colorAccent) : tvBigTypeName.getContext().getResources().getColor(R.color.textColor66));
            }
        }
    }

    interface OnBigTypeSelectListener {
        void onBigTypeSelected(GoodsTypeBean bean, int position);
    }
}
