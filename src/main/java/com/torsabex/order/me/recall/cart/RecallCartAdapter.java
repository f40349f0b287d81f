/*
 * Shows return-cart rows in a RecyclerView backed by the very list passed to the constructor,
 * which the fragment fills and clears in place. Each holder gets its listeners once, at creation,
 * and bind fills it for whatever row it currently shows. Partial refreshes use integer payloads: 1
 * redraws only the check mark, and 2 redraws the amount and the line price. Row actions are
 * reported to OnCartActionListener by adapter position, and an amount of 0 is reported as a delete
 * rather than as an amount change.
 */
package com.torsabex.order.me.recall.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackCartBean;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import java.util.List;

import app.util.PriceFormatter;

public class RecallCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, so changes the fragment makes to its list show up here once it calls
     * notify.
     */
    private final List<RebackCartBean> items;

    /**
     * Must be set before the user can touch a row, because the amount and delete callbacks call it
     * without a null check.
     */
    private OnCartActionListener listener;

    public RecallCartAdapter(Context context, List<RebackCartBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Runs once per holder. Each listener reads the holder's current item and position at click
     * time, so a recycled holder acts on the row it now shows.
     */
    private void bindListeners(final CartHolder holder) {
        holder.ivCartGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the item's flag from the view's current state, then payload 1 redraws only
                // the check mark. The same notify also reaches the fragment's observer as a range
                // change, which recomputes the total.
                holder.getItem().isChecked = !holder.ivCartGoodsSelect.isChecked();
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        });

        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // NO_POSITION means the row is being removed or not yet laid out, so the event is
                // dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only the callback runs here; the item's qty stays as it was until the fragment
                // applies the new amount after the server confirms it.
                if (amount == 0) {
                    listener.onItemDeleted(holder.getAdapterPosition());
                } else {
                    listener.onAmountChanged(holder.getAdapterPosition(), amount);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onItemDeleted(holder.getAdapterPosition());
            }
        });
    }

    public void setListener(OnCartActionListener listener) {
        this.listener = listener;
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
        // With no payload, or after payloads are merged away, the row gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CartHolder) {
                CartHolder cartHolder = (CartHolder) holder;
                Integer integer;
                // payload 1: checked state, payload 2: amount and price
                for (Object object : payloads) {
                    // Each payload is read as an Integer. Values other than 1 and 2 change
                    // nothing.
                    integer = (Integer) object;
                    if (integer == 1) {
                        cartHolder.ivCartGoodsSelect
                                .setChecked(items.get(position).isChecked);
                    }
                    if (integer == 2) {
                        // Payload 2 takes qty from the item, not from the view. For example, qty 3
                        // and psprice 2.5 show an amount of 3 and a formatted price of 7.5.
                        cartHolder.amountView.setAmount(items.get(position).qty);
                        cartHolder.tvCartGoodsPrice.setText(cartHolder.tvCartGoodsPrice.getContext()
                                .getString(
                                        R.string.price,
                                        PriceFormatter.format(items.get(position).qty * items.get(position).psprice)
                                ));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but does not attach, because
        // RecyclerView adds the view itself.
        CartHolder holder = new CartHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recall_cart, parent, false));
        bindListeners(holder);
        return holder;
    }

    /**
     * Implemented by the fragment. Positions are adapter positions taken at the moment of the
     * event.
     */
    public interface OnCartActionListener {
        void onAmountChanged(int position, int amount);

        void onItemDeleted(int position);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cart_goods_select)
        CheckableImageView ivCartGoodsSelect;
        @BindView(R.id.tv_cart_goods_name)
        TextView tvCartGoodsName;
        @BindView(R.id.tv_cart_goods_base_price)
        TextView tvCartGoodsBasePrice;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_cart_goods_price)
        TextView tvCartGoodsPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_cart_goods_code)
        TextView tvCartGoodsCode;
        @BindView(R.id.tv_goods_order_status)
        TextView tvGoodsOrderStatus;

        /**
         * Set on every bind and read by the select listener to change the current row's flag.
         */
        private RebackCartBean item;

        public RebackCartBean getItem() {
            return item;
        }

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebackCartBean item) {
            this.item = item;
            ivCartGoodsSelect.setChecked(item.isChecked);
            tvCartGoodsName.setText(item.name);
            tvCartGoodsBasePrice.setText(
                    tvCartGoodsBasePrice.getContext()
                            .getString(
                                    R.string.item_goods_order_price,
                                    PriceFormatter.format(item.psprice),
                                    item.munit)
            );
            // Fills the amount view first and then the line price, which is psprice times qty.
            amountView.setAmount(item.qty);
            amountView.setGoodsInfo(item.name, 1.0);
            tvCartGoodsPrice.setText(
                    tvCartGoodsPrice.getContext()
                            .getString(
                                    R.string.price,
                                    PriceFormatter.format(item.psprice * item.qty)
                            )
            );
            // A fixed label is put in front of the item's code.
            tvCartGoodsCode.setText("截止时间：" + item.code);
            tvGoodsOrderStatus.setText(item.type);
        }
    }
}
