/*
 * Shows the goods of one instructor order as cart rows in a RecyclerView and turns row gestures
 * into callbacks. The caller owns the item list, and the adapter reads it live, so edits made by
 * the fragment appear on the next bind. A full bind fills a row from its bean. A partial bind
 * keyed by an Integer payload redraws only part of the row: 1 for the check state, 2 for the
 * amount, count and price. Quantity and delete actions go out through OnCartItemListener.
 */
package com.torsabex.order.me.instructor.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.InstructorOrderDetailBean;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import java.util.List;

import app.util.PriceFormatter;

public class InstructorCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<InstructorOrderDetailBean> items;
    /**
     * Set through setListener. The handlers read it when they fire, not when the row is created.
     */
    private OnCartItemListener listener;

    public InstructorCartAdapter(Context context, List<InstructorOrderDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CartHolder) holder).bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload names the part of the
        // row to redraw, and values other than 1 or 2 do nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof CartHolder) {
            final CartHolder cartHolder = (CartHolder) holder;
            for (Object payload : payloads) {
                if (position == -1) return;
                Integer flag = (Integer) payload;
                if (flag == 1) {
                    // only update checkbox state
                    cartHolder.ivCartGoodsSelect.setChecked(items.get(position).isChecked);
                }
                if (flag == 2) {
                    // The amount view shows packs, not units. For example, qty 24 with qpcstr 6
                    // gives 4, and the int cast drops any remainder, so qty 25 also gives 4.
                    cartHolder.amountView.setAmount((int)(items.get(position).qty/items.get(position).qpcstr));
                    cartHolder.tvCartGoodsCount.setText(cartHolder.tvCartGoodsCount.getContext()
                            .getString(R.string.item_cart_count, PriceFormatter.format(items.get(position).qty),
                                    items.get(position).munit));
                    // The line price is unit price times unit count, for example pric 2.5 and qty
                    // 24 give 60.
                    cartHolder.tvCartGoodsPrice.setText(cartHolder.tvCartGoodsPrice.getContext()
                            .getString(R.string.price, PriceFormatter.format(items.get(position).pric*items.get(position).qty)));

                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CartHolder holder = new CartHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_cart, parent, false));
        // Listeners are attached once per holder and look up the bound item or adapter position at
        // click time, so they stay correct after the holder is recycled for another row.
        setupListeners(holder);
        return holder;
    }

    private void setupListeners(final CartHolder holder) {
        holder.ivCartGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model from the view's current state, then rebinds with payload 1 so
                // the box redraws from the model and the data observer sees the change.
                holder.getItem().isChecked = !holder.ivCartGoodsSelect.isChecked();
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        });

        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // A holder that is being removed has no adapter position, so events from it are
                // dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final OnCartItemListener listener = InstructorCartAdapter.this.listener;
                // Lowering the amount to zero packs is handled as a request to delete the row, not
                // as a quantity update.
                if (amount == 0) {
                    listener.onRemove(holder.getAdapterPosition());
                } else {
                    listener.onQtyChanged(holder.getAdapterPosition(), amount);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final OnCartItemListener listener = InstructorCartAdapter.this.listener;
                listener.onRemove(holder.getAdapterPosition());
            }
        });
    }

    public void setListener(OnCartItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row edits. Positions are adapter positions at the moment of the gesture, and
     * qty counts packs, not units.
     */
    public interface OnCartItemListener {
        void onQtyChanged(int position, int qty);

        void onRemove(int position);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cart_goods_select)
        CheckableImageView ivCartGoodsSelect;
        @BindView(R.id.tv_cart_goods_name)
        TextView tvCartGoodsName;
        @BindView(R.id.tv_cart_goods_base_price)
        TextView tvCartGoodsBasePrice;
        @BindView(R.id.tv_cart_goods_base_count)
        TextView tvCartGoodsBaseCount;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_cart_goods_count)
        TextView tvCartGoodsCount;
        @BindView(R.id.tv_cart_goods_price)
        TextView tvCartGoodsPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_cart_goods_cx)
        ImageView ivCartGoodsCx;

        private InstructorOrderDetailBean item;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InstructorOrderDetailBean item) {
            this.item = item;
            // The selection box is hidden in these rows, but it still carries the item's check
            // state for the payload 1 path.
            itemView.setPadding(12, 0, 0, 0);
            ivCartGoodsSelect.setVisibility(View.GONE);
            ivCartGoodsSelect.setChecked(item.isChecked);
            tvCartGoodsName.setText(item.gdname);
            tvCartGoodsBasePrice.setText(
                    tvCartGoodsBasePrice.getContext().getString(R.string.item_goods_order_price, PriceFormatter.format(item.pric),
                            item.munit));
            tvCartGoodsBaseCount.setText(item.qpcstr+"*");
            amountView.setAmount((int)(item.qty/item.qpcstr));
            amountView.setGoodsInfo(item.gdname, item.qpcstr);
            tvCartGoodsCount.setText(tvCartGoodsCount.getContext()
                    .getString(R.string.item_cart_count, PriceFormatter.format(item.qty),
                            item.munit));
            tvCartGoodsPrice.setText(tvCartGoodsPrice.getContext()
                    .getString(R.string.price, PriceFormatter.format(item.pric*item.qty)));

            // The cx marker shows for any non-zero cxFlag. INVISIBLE keeps its space, so the row
            // layout does not shift.
            ivCartGoodsCx.setVisibility(item.cxFlag==0 ? View.INVISIBLE : View.VISIBLE);
        }

        public InstructorOrderDetailBean getItem() {
            return item;
        }
    }
}
