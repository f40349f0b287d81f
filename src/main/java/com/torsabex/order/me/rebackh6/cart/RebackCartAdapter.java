/*
 * Shows the return cart rows in a RecyclerView and turns row clicks into calls on a
 * CartActionListener. The list belongs to the caller and is read at bind time, so the owner edits
 * it and then notifies the adapter. Partial updates use integer payloads: 1 redraws only the check
 * mark, 2 only the amount and the line price, while a notify without payload rebinds the whole
 * row. Check toggles are written to the bean here, whereas quantity changes and deletes are left
 * to the listener.
 */
package com.torsabex.order.me.rebackh6.cart;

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

    private final Context context;
    /**
     * Held by reference, so edits made by the owner show up on the next bind.
     */
    private final List<RebackCartBean> items;
    /**
     * Set through setListener; the amount, delete and upload handlers call it directly, so it must
     * be set before rows are used.
     */
    private RebackCartAdapter.CartActionListener listener;

    static class CartHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cart_goods_select) CheckableImageView ivCartGoodsSelect;
        @BindView(R.id.tv_cart_goods_name) TextView tvCartGoodsName;
        @BindView(R.id.tv_cart_goods_base_price) TextView tvCartGoodsBasePrice;
        @BindView(R.id.amount_view) AmountView amountView;
        @BindView(R.id.tv_cart_goods_price) TextView tvCartGoodsPrice;
        @BindView(R.id.tv_delete) TextView tvDelete;
        @BindView(R.id.tv_cart_goods_code) TextView tvCartGoodsCode;
        @BindView(R.id.tv_goods_order_status) TextView tvGoodsOrderStatus;
        @BindView(R.id.tv_upload) TextView tvUpload;

        /**
         * The item last bound to this holder; the select click writes to it directly instead of
         * looking it up by position.
         */
        private RebackCartBean bean;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RebackCartBean item) {
            this.bean = item;
            ivCartGoodsSelect.setChecked(item.isChecked);
            tvCartGoodsName.setText(item.name);
            // Unit price line: the string resource combines the formatted psprice with the unit
            // text munit.
            tvCartGoodsBasePrice.setText(
                    tvCartGoodsBasePrice.getContext().getString(R.string.item_goods_order_price, PriceFormatter.format(item.psprice), item.munit));
            amountView.setAmount(item.qty);
            amountView.setGoodsInfo(item.name, 1.0);
            // Line total is psprice times qty, e.g. 2.5 × 4 gives 10.0 before PriceFormatter
            // formats it.
            tvCartGoodsPrice.setText(tvCartGoodsPrice.getContext().getString(R.string.price, PriceFormatter.format(item.psprice * item.qty)));
            tvCartGoodsCode.setText("代码：" + item.code);
            tvGoodsOrderStatus.setText(item.type);
            // With no images the row shows an upload prompt; otherwise it shows the uploaded image
            // count.
            tvUpload.setText(item.imageNum == 0 ? "上传图片" : "已上传" + item.imageNum + "张");
        }

        public RebackCartBean getBean() {
            return bean;
        }
    }

    public RebackCartAdapter(Context context, List<RebackCartBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(RebackCartAdapter.CartActionListener listener) {
        this.listener = listener;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartHolder cartHolder = (CartHolder) holder;
        cartHolder.bind(items.get(position));
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List<Object> payloads) {
        // RecyclerView may merge several pending payloads into one list; an empty list means a
        // full rebind was asked for, so the two-argument bind handles it.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else if (viewHolder instanceof CartHolder) {
            final CartHolder holder = (CartHolder) viewHolder;
            // payload 1: checked state changed, payload 2: amount changed
            for (Integer payload : (List<Integer>) (Object) payloads) {
                // Codes 1 and 2 are the only payloads sent by this adapter and the fragment; any
                // other value falls through the switch and changes nothing.
                switch (payload) {
                    case 1:
                        holder.ivCartGoodsSelect.setChecked(items.get(position).isChecked);
                        break;
                    case 2:
                        // Reads qty from the list rather than the AmountView, so after a refused
                        // or cancelled change this resets the control to the stored quantity.
                        holder.amountView.setAmount(items.get(position).qty);
                        holder.tvCartGoodsPrice.setText(holder.tvCartGoodsPrice.getContext()
                                .getString(R.string.price, PriceFormatter.format(items.get(position).qty * items.get(position).psprice)));
                        break;
                }
            }
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CartHolder holder = new CartHolder(LayoutInflater.from(context).inflate(R.layout.item_reback_cart, parent, false));

        holder.ivCartGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The new state is the opposite of what the view shows, so a checked row becomes
                // unchecked; the payload-1 bind then redraws the mark from the bean, and the
                // fragment's observer recomputes the total.
                holder.getBean().isChecked = !holder.ivCartGoodsSelect.isChecked();
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        });

        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override public void onAmountChanged(View view, int amount) {
                // A holder whose row was removed or not yet laid out reports NO_POSITION, and such
                // events are dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Stepping down to 0 counts as a delete request, so the listener's delete
                // confirmation follows instead of a quantity update.
                if (amount == 0) {
                    listener.onDelete(holder.getAdapterPosition());
                } else {
                    listener.onAmountChanged(holder.getAdapterPosition(), amount);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onDelete(holder.getAdapterPosition());
            }
        });
        holder.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onUpload(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * Callbacks receive adapter positions, which index the same list the adapter reads.
     */
    public interface CartActionListener {

        void onDelete(int position);

        void onAmountChanged(int position, int amount);

        void onUpload(int position);
    }
}
