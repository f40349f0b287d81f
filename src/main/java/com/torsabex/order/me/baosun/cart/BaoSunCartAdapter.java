/*
 * Draws each cart entry as a row and turns row gestures into CartItemListener calls carrying the
 * row's current adapter position. The adapter only reads the list it is given; the owner changes
 * that list and sends the notifications. A payload of 2 redraws only a row's amount and line
 * price, while a plain bind redraws the whole row. Listeners are attached once per holder when it
 * is created, not on every bind.
 */
package com.torsabex.order.me.baosun.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunCartBean;
import com.torsabex.order.view.AmountView;

import java.util.List;

public class BaoSunCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The same list instance the owner holds, so the owner's edits show up after it notifies the
     * adapter.
     */
    private final List<BaoSunCartBean> cartList;

    /**
     * Must be set before any row is touched, because the handlers call it directly.
     */
    private CartItemListener itemListener;
    public BaoSunCartAdapter(Context context, List<BaoSunCartBean> cartList) {
        this.context = context;
        this.cartList = cartList;
    }

    /**
     * The position is read when the event fires, not captured at bind time, so a recycled or
     * shifted holder reports the row it shows now.
     */
    private void bindItemListeners(final CartHolder holder) {
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // NO_POSITION means the holder is no longer tied to a row, so the change is
                // dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // an amount of zero is treated as a delete request
                if (amount == 0) {
                    itemListener.onDeleteRequested(holder.getAdapterPosition());
                } else {
                    itemListener.onQuantityChanged(holder.getAdapterPosition(), amount);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                itemListener.onDeleteRequested(holder.getAdapterPosition());
            }
        });
    }

    public void setItemListener(CartItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CartHolder) holder).bind(cartList.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the row is fully rebound through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (holder instanceof CartHolder) {
            CartHolder cartHolder = (CartHolder) holder;
            // The payloads are treated as Integers; only the value 2 is acted on.
            List<Integer> payloadList = (List<Integer>) (List<?>) payloads;
            for (Integer i : payloadList) {
                // payload 2: refresh amount and price only
                if (i == 2) {
                    cartHolder.amountView.setAmount((int)cartList.get(position).qty);
                    // For example, qty 3 and stockprice 2.5 show "7.5元".
                    cartHolder.tvCartGoodsPrice.setText(cartList.get(position).qty * cartList.get(position).stockprice + "元");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartHolder cartHolder = new CartHolder(LayoutInflater.from(context).inflate(R.layout.item_baosun_cart, parent, false));
        // Listeners are wired here, once per new holder, so rebinding a recycled holder does not
        // add a second set.
        bindItemListeners(cartHolder);
        return cartHolder;
    }

    /**
     * Implemented by the cart page; positions are adapter positions at event time.
     */
    public interface CartItemListener {
        void onQuantityChanged(int position, int quantity);

        void onDeleteRequested(int position);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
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

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Full redraw of a row from one bean. The quantity is narrowed to int for the amount
         * widget, while the price text uses the unnarrowed product.
         */
        public void bind(BaoSunCartBean bean) {
            tvCartGoodsName.setText(bean.name);
            tvCartGoodsBasePrice.setText("库存价：" + bean.stockprice + "元");
            amountView.setAmount((int)bean.qty);
            amountView.setGoodsInfo(bean.name, 1.0);
            tvCartGoodsPrice.setText(bean.stockprice * bean.qty + "元");
        }
    }
}
