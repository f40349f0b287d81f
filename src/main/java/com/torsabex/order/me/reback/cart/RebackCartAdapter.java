/*
 * Shows return-cart rows from a list shared with RebackCartFragment, which changes the list and
 * then calls the notify methods. Each holder gets its listeners once in onCreateViewHolder. They
 * find the row by adapter position at event time and forward delete, quantity and upload requests
 * to OnCartActionListener; the checkbox is handled here. Partial refreshes use Integer payload 1
 * for the check mark and payload 2 for quantity and line price, so a row updates without a full
 * rebind.
 */
package com.torsabex.order.me.reback.cart;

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

public class RebackCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so its size and contents follow the fragment's changes.
     */
    private final List<RebackCartBean> items;
    private final Context context;
    /**
     * Must be set before rows take clicks, because the handlers call it directly.
     */
    private OnCartActionListener listener;

    public RebackCartAdapter(Context context, List<RebackCartBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartHolder cartHolder = (CartHolder) holder;
        cartHolder.bindData(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; notifyDataSetChanged and notifyItemChanged
        // without a payload land here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (!(holder instanceof CartHolder)) {
            return;
        }
        CartHolder cartHolder = (CartHolder) holder;
        // Payload 1 refreshes the checked state, payload 2 the quantity and price
        for (Integer payload : ((List<Integer>) (List<?>) payloads)) {
            if (payload == 1) {
                cartHolder.ivCartGoodsSelect.setChecked(items.get(position).isChecked);
            }
            if (payload == 2) {
                cartHolder.amountView.setAmount(items.get(position).qty);
                cartHolder.tvCartGoodsPrice.setText(cartHolder.tvCartGoodsPrice.getContext()
                        .getString(R.string.price, PriceFormatter.format(items.get(position).qty * items.get(position).psprice)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_reback_cart, parent, false);
        CartHolder holder = new CartHolder(v);
        // Listeners are attached once per holder, not on each bind, and read the position at event
        // time, so a recycled holder acts on the row it currently shows.
        bindItemListeners(holder);
        return holder;
    }

    private void bindItemListeners(final CartHolder holder) {
        holder.ivCartGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag from what the view shows, then payload 1 copies the flag back
                // into the view. The change also reaches the fragment's range observer, which
                // recomputes the total.
                holder.getBean().isChecked = !holder.ivCartGoodsSelect.isChecked();
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        });
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // NO_POSITION means the row is being removed or is not laid out yet, so the event
                // is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Stepping down to zero is treated as a delete request; the fragment asks for
                // confirmation and rebinds the stored quantity if the user cancels.
                if (amount == 0) {
                    listener.onDeleteClick(holder.getAdapterPosition());
                } else {
                    listener.onQuantityChanged(holder.getAdapterPosition(), amount);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onUploadClick(holder.getAdapterPosition());
            }
        });
    }

    public void setCartActionListener(OnCartActionListener listener) {
        this.listener = listener;
    }

    public interface OnCartActionListener {
        void onDeleteClick(int position);

        void onQuantityChanged(int position, int count);

        void onUploadClick(int position);
    }

    /**
     * Holds one row's views and the bean last bound, so the checkbox handler can update that bean
     * without looking up a position.
     */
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
        @BindView(R.id.tv_upload)
        TextView tvUpload;
        private RebackCartBean bean;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every row view from the bean. The line price is psprice times qty; for example, 4
         * at 2.5 shows 10 formatted. The upload label shows a plain prompt when imageNum is zero
         * and a count otherwise.
         */
        public void bindData(RebackCartBean bean) {
            this.bean = bean;
            ivCartGoodsSelect.setChecked(bean.isChecked);
            tvCartGoodsName.setText(bean.name);
            tvCartGoodsBasePrice.setText(tvCartGoodsBasePrice.getContext()
                    .getString(R.string.item_goods_order_price, PriceFormatter.format(bean.psprice), bean.munit));
            amountView.setAmount(bean.qty);
            amountView.setGoodsInfo(bean.name, 1.0d);
            tvCartGoodsPrice.setText(tvCartGoodsPrice.getContext()
                    .getString(R.string.price, PriceFormatter.format(bean.psprice * bean.qty)));
            tvCartGoodsCode.setText("代码：" + bean.code);
            tvGoodsOrderStatus.setText(bean.type);
            tvUpload.setText(bean.imageNum == 0 ? "上传图片" : "已上传" + bean.imageNum + "张");
        }

        public RebackCartBean getBean() {
            return bean;
        }
    }
}
