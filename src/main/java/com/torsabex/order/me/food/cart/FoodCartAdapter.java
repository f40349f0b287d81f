/*
 * Shows cart lines in a RecyclerView and turns row actions into OnCartActionListener calls by
 * adapter position. Rows bind fully from a FoodCartBean, or partially when notified with payload
 * 2, which refreshes only the quantity and the line price. The list is held by reference, so the
 * owner changes it in place and then notifies the adapter.
 */
package com.torsabex.order.me.food.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.FoodCartBean;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import java.util.List;

import app.util.PriceFormatter;

public class FoodCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Stored as given, not copied, so the caller's changes show up after a notify call.
     */
    private final List<FoodCartBean> items;
    private OnCartActionListener listener;

    public FoodCartAdapter(Context context, List<FoodCartBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Forwards amount changes and delete clicks of the holder to the listener; an amount of zero counts as delete.
     */
    private void bindListeners(final CartHolder holder) {
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // A holder that is detached or pending removal reports NO_POSITION, and the event
                // is dropped rather than sent with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Stepping the amount down to 0 counts as a delete request, so a count of 0
                // reaches the listener only as onDelete.
                if (amount != 0) {
                    listener.onAmountChanged(holder.getAdapterPosition(), amount);
                } else {
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Must be set before the first amount change or delete click, since both callbacks call the
     * listener without a null check.
     */
    public void setListener(OnCartActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CartHolder cartHolder = (CartHolder) holder;
        cartHolder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind, as after notifyDataSetChanged or notifyItemChanged
        // without a payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CartHolder) {
                CartHolder cartHolder = (CartHolder) holder;
                for (Integer payload : (List<Integer>) (List) payloads) {
                    // Payload 2 is the only value handled; any other leaves the row as it is.
                    switch (payload) {
                        case 2:
                            cartHolder.amountView.setAmount((int) items.get(position).psqty);
                            // The line price is unit price times pack size times packs: 2.5 * 6 *
                            // 3 gives 45.
                            cartHolder.tvCartGoodsPrice.setText(cartHolder.tvCartGoodsPrice.getContext().getString(R.string.price, PriceFormatter.format(items.get(position).draftGdprice*items.get(position).psqpc*items.get(position).psqty)));
                            break;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartHolder holder = new CartHolder(LayoutInflater.from(context).inflate(R.layout.item_food_cart, parent, false));
        // Listeners are attached once per holder here, not in bind(), and look up the position
        // when they fire, so recycled rows keep reporting the right line.
        bindListeners(holder);
        return holder;
    }

    public interface OnCartActionListener {
        void onAmountChanged(int position, int amount);

        void onDelete(int position);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cart_goods_select)
        CheckableImageView ivCartGoodsSelect;
        @BindView(R.id.tv_cart_goods_name)
        TextView tvCartGoodsName;
        @BindView(R.id.tv_cart_goods_code)
        TextView tvCartGoodsCode;
        @BindView(R.id.tv_cart_goods_base_price)
        TextView tvCartGoodsBasePrice;
        @BindView(R.id.tv_cart_goods_base_count)
        TextView tvCartGoodsBaseCount;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_cart_goods_price)
        TextView tvCartGoodsPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FoodCartBean item) {
            ivCartGoodsSelect.setChecked(item.isChecked);
            tvCartGoodsName.setText(item.name);
            // Shows the pack size ahead of the unit price, for example "6 * ".
            tvCartGoodsBaseCount.setText(item.psqpc + " * ");
            tvCartGoodsBasePrice.setText(tvCartGoodsBasePrice.getContext().getString(R.string.item_goods_order_price,
                    PriceFormatter.format(item.draftGdprice), item.psmunit));
            // The quantity is cast to int, so any fraction of psqty is dropped in the stepper.
            amountView.setAmount((int) item.psqty);
            amountView.setGoodsInfo(item.name, item.psqpc);
            tvCartGoodsPrice.setText(tvCartGoodsPrice.getContext().getString(R.string.price, PriceFormatter.format(item.draftGdprice*item.psqpc*item.psqty)));
            tvCartGoodsCode.setText("代码：" + item.code);
        }
    }

}
