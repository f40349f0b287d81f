/*
 * Renders ShoppingCartBean rows and reports user actions by position to one CartActionListener,
 * without ever changing the list itself. The list is shared by reference with the caller, which
 * edits it and then calls the notify methods. A full bind rebuilds every view in a row, while a
 * partial bind with payload 1 or 2 refreshes only the check mark, or the quantity, count and
 * price. Listeners are attached once per holder and read the holder's current adapter position
 * when a click happens, so recycled holders report the right row.
 */
package com.torsabex.order.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.GlobalState;
import app.util.PriceFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.ShoppingCartBean;
import com.torsabex.order.bean.UserBean;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import java.util.List;

/**
 * 购物车商品列表
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private final Context context;
    /**
     * The same instance as the caller's list, so edits made there appear after a notify call.
     */
    private final List<ShoppingCartBean> items;
    /**
     * Must be set before any click arrives, because every handler calls it without a null check.
     */
    private ShoppingCartAdapter.CartActionListener listener;

    public ShoppingCartAdapter(Context context, List<ShoppingCartBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 绑定点击事件
     */
    private void bindItemListeners(final CartHolder holder) {
        // Requests the opposite state from the bean last bound to this holder: ischecked 1 asks
        // for 0, and any other value asks for 1. The bean itself is left for the listener to
        // change.
        holder.ivCartGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clicks are ignored while the holder has no valid adapter position, since acting
                // then would index a row that is gone.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onCheckChanged(holder.getAdapterPosition(),
                        holder.bean.ischecked == 1 ? 0 : 1);
            }
        });
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override public void onAmountChanged(View view, int amount) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // An amount of 0 counts as a delete request, so stepping down from 1 goes to the
                // delete confirmation rather than onQtyChanged.
                if (amount == 0) {
                    listener.onDeleteClick(holder.getAdapterPosition());
                } else {
                    listener.onQtyChanged(holder.getAdapterPosition(), amount);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public void setCartListener(ShoppingCartAdapter.CartActionListener l) {
        this.listener = l;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CartHolder) holder).bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full change, so the row falls back to the complete bind().
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CartHolder) {
                // The payloads come from notifyItemChanged(position, payload). Several of them can
                // arrive together in one list, so each is handled in turn, and each one is cast to
                // Integer.
                for (int i : (List<Integer>) (List) payloads) {
                    // Payload 1 redraws only the check mark from ischecked.
                    if (i == 1) ((CartHolder) holder).ivCartGoodsSelect.setChecked(
                            items.get(position).ischecked == 1);
                    // Payload 2 recomputes the quantity-based texts the same way bind() does. For
                    // goodsqpc 12, qty 3 and whsprc 2.5, the count is 36 and the price is 2.5 * 12
                    // * 3 = 90.
                    if (i == 2) {
                        ((CartHolder) holder).amountView.setAmount(items.get(position).qty);
                        ((CartHolder) holder).tvCartGoodsCount.setText(
                                ((CartHolder) holder).tvCartGoodsCount.getContext()
                                        .getString(R.string.item_cart_count,
                                                PriceFormatter.format(
                                                        (Double.valueOf(items.get(position).goodsqpc)
                                                                * Double.valueOf(items.get(position).qty))),
                                                items.get(position).munit));
                        ((CartHolder) holder).tvCartGoodsPrice.setText(((CartHolder) holder).tvCartGoodsPrice.getContext()
                                .getString(R.string.price, PriceFormatter.format((Double.valueOf(items.get(
                                        position).whsprc) * Double.valueOf(items.get(position).goodsqpc)) * Double.valueOf(
                                        items.get(position).qty).doubleValue())));
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached here rather than in onBind, so each holder gets them once however
     * often it is rebound.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CartHolder viewHolder =
                new CartHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false));
        bindItemListeners(viewHolder);
        return viewHolder;
    }

    /**
     * ShoppingCartFragment implements this. Each position is the holder's adapter position at the
     * moment of the click.
     */
    public interface CartActionListener {
        void onCheckChanged(int position, int checked);

        void onDeleteClick(int position);

        void onQtyChanged(int position, int amount);

        void onItemClick(int position);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cart_goods_select) CheckableImageView ivCartGoodsSelect;
        @BindView(R.id.tv_cart_goods_name) TextView tvCartGoodsName;
        @BindView(R.id.tv_cart_goods_base_price) TextView tvCartGoodsBasePrice;
        @BindView(R.id.tv_cart_goods_base_count) TextView tvCartGoodsBaseCount;
        @BindView(R.id.amount_view) AmountView amountView;
        @BindView(R.id.tv_cart_goods_count) TextView tvCartGoodsCount;
        @BindView(R.id.tv_cart_goods_price) TextView tvCartGoodsPrice;
        @BindView(R.id.tv_delete) TextView tvDelete;
        @BindView(R.id.tv_cart_goods_cx) ImageView ivCartGoodsCx;
        /**
         * Refers to the list element itself, so field changes that the caller makes on that
         * element are seen by the check toggle even without a rebind.
         */
        ShoppingCartBean bean;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ShoppingCartBean bean) {
            this.bean = bean;
            ivCartGoodsSelect.setChecked(bean.ischecked == 1);
            tvCartGoodsName.setText(bean.gdname);
            tvCartGoodsBasePrice.setText(tvCartGoodsBasePrice.getContext()
                    .getString(R.string.item_goods_order_price, "" + bean.whsprc, bean.munit));
            tvCartGoodsBaseCount.setText(bean.goodsqpc + "*");
            amountView.setAmount(bean.qty);
            amountView.setGoodsInfo(bean.gdname, bean.goodsqpc);
            // currentUser is read on every bind, so it must be non-null while the cart is
            // displayed.
            UserBean selectedUser = GlobalState.currentUser;
            // The stepper is disabled when isXsCfg is non-zero and the item has isXS. Otherwise it
            // is enabled only for users whose zhiying is false.
            if (selectedUser.isXsCfg != 0 && bean.isXS) {//是否可操作 销售数量
                amountView.setEnable(false);
            } else {
                amountView.setEnable(!selectedUser.zhiying);
            }
            // The count is goodsqpc times qty, so 12 and 3 give 36, followed by munit.
            tvCartGoodsCount.setText(tvCartGoodsCount.getContext()
                    .getString(R.string.item_cart_count,
                            PriceFormatter.format((Double.valueOf(bean.goodsqpc) * Double.valueOf(
                                    bean.qty))), bean.munit));
            tvCartGoodsPrice.setText(tvCartGoodsPrice.getContext()
                    .getString(R.string.price, PriceFormatter.format(
                            (Double.valueOf(bean.whsprc) * Double.valueOf(bean.goodsqpc)) * Double.valueOf(
                                    bean.qty))));
            // INVISIBLE keeps the icon's space, so rows with and without it line up.
            ivCartGoodsCx.setVisibility(bean.cxFlag == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
