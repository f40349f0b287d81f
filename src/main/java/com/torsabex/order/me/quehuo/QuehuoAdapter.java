/*
 * Renders each QuehuoBean as a row of quantity texts and reports a quantity for a row through
 * QuantityListener. Tapping a row's get-goods text sends the bean's diffQty as is. Tapping the
 * order-count text opens an amount dialog prefilled with diffQty divided by qpc as a whole number,
 * then sends the entered number times qpc. The caller owns the item list and this class only reads
 * it, so the caller must notify the adapter after changing it.
 */
package com.torsabex.order.me.quehuo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.QuehuoBean;

import java.util.List;

import app.util.DialogHelper;

public class QuehuoAdapter extends RecyclerView.Adapter<QuehuoAdapter.QuehuoHolder> {
    private QuantityListener listener;
    /**
     * Not copied: the adapter shows whatever the owner's list holds at bind time.
     */
    private final List<QuehuoBean> items;

    public QuehuoAdapter(List<QuehuoBean> items, QuantityListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(QuehuoAdapter.QuehuoHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public QuehuoAdapter.QuehuoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quehuo, parent, false);
        QuehuoHolder holder = new QuehuoHolder(itemView);
        // Listeners are attached once per holder and read holder.bean and the adapter position at
        // click time, so a recycled holder reports the row it currently shows.
        holder.tvGetGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the holder is not tied to a row at the moment, so the click is
                // ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onGetGoods(holder.getAdapterPosition(), holder.bean.diffQty);
                }
            }
        });
        holder.tvGoodsOrderCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: diffQty 25 and qpc 6 prefill (int) (25 / 6) = 4; the cast drops the
                // fraction.
                DialogHelper.showAmountInputDialog(holder.tvGoodsOrderCount.getContext(),
                        holder.bean.goodsName, holder.bean.qpc, String.valueOf((int) (holder.bean.diffQty / holder.bean.qpc)),
                        true, new DialogHelper.QuantityCallback() {
                            @Override
                            public void onQuantity(int amount) {
                                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    // Converts the entered count back to the base quantity:
                                    // entering 5 with qpc 6 reports 30.
                                    listener.onGetGoods(holder.getAdapterPosition(), amount * holder.bean.qpc);
                                }
                            }
                        });
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class QuehuoHolder extends RecyclerView.ViewHolder {
        QuehuoBean bean;
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_code) TextView tvGoodsCode;
        @BindView(R.id.tv_goods_count) TextView tvGoodsCount;
        @BindView(R.id.tv_goods_real_count) TextView tvGoodsRealCount;
        @BindView(R.id.tv_goods_offset) TextView tvGoodsOffset;
        @BindView(R.id.tv_goods_base_size) TextView tvGoodsBaseSize;
        @BindView(R.id.tv_goods_order_count) TextView tvGoodsOrderCount;
        @BindView(R.id.tv_get_goods) TextView tvGetGoods;

        public QuehuoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(QuehuoBean bean) {
            // Stored so the click listeners set in onCreateViewHolder read the row currently
            // bound.
            this.bean = bean;
            tvGoodsName.setText(bean.goodsName);
            tvGoodsCode.setText(tvGoodsCode.getContext().getString(R.string.quehuo_code, bean.goodsCode));
            tvGoodsCount.setText(tvGoodsCount.getContext().getString(R.string.quehuo_count, bean.originalQty));
            tvGoodsRealCount.setText(tvGoodsRealCount.getContext().getString(R.string.quehuo_real_count, bean.realQty));
            tvGoodsOffset.setText(tvGoodsOffset.getContext().getString(R.string.quehuo_offset, bean.diffQty));
            // Same whole-unit figure as the dialog prefill, for example 4 when diffQty is 25 and
            // qpc is 6.
            tvGoodsOrderCount.setText(String.valueOf((int) (bean.diffQty / bean.qpc)));
            // Shown beside the order count so the pair reads as qpc times count, for example "6 *
            // " followed by "4".
            tvGoodsBaseSize.setText(bean.qpc + " * ");
        }
    }

    public interface QuantityListener {
        void onGetGoods(int position, double diffQty);
    }
}
