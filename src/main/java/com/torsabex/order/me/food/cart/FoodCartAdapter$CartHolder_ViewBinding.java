/*
 * Fills the eight view fields of a FoodCartAdapter.CartHolder from its row view by id and type,
 * and nulls them on unbind. The holder reference doubles as a once-only flag, so unbind works a
 * single time.
 */
package com.torsabex.order.me.food.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

public class FoodCartAdapter$CartHolder_ViewBinding implements Unbinder {
    private FoodCartAdapter.CartHolder holder;

    /**
     * Runs when the holder is built, before any bind(), so every field bind() uses is set by then.
     * A missing id, or a view of the wrong class, makes the lookup fail with the field named in
     * its message.
     */
    @UiThread
    public FoodCartAdapter$CartHolder_ViewBinding(FoodCartAdapter.CartHolder holder, View view) {
        this.holder = holder;
        // The CheckableImageView shows the line's isChecked state that bind() copies from the
        // bean.
        holder.ivCartGoodsSelect = Utils.findRequiredViewAsType(view, R.id.iv_cart_goods_select, "field 'ivCartGoodsSelect'", CheckableImageView.class);
        holder.tvCartGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
        holder.tvCartGoodsCode = Utils.findRequiredViewAsType(view, R.id.tv_cart_goods_code, "field 'tvCartGoodsCode'", TextView.class);
        holder.tvCartGoodsBasePrice = Utils.findRequiredViewAsType(view, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
        holder.tvCartGoodsBaseCount = Utils.findRequiredViewAsType(view, R.id.tv_cart_goods_base_count, "field 'tvCartGoodsBaseCount'", TextView.class);
        holder.amountView = Utils.findRequiredViewAsType(view, R.id.amount_view, "field 'amountView'", AmountView.class);
        holder.tvCartGoodsPrice = Utils.findRequiredViewAsType(view, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
        holder.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCartAdapter.CartHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated call reaches the exception
        // above instead of nulling an already cleared holder.
        this.holder = null;

        holder.ivCartGoodsSelect = null;
        holder.tvCartGoodsName = null;
        holder.tvCartGoodsCode = null;
        holder.tvCartGoodsBasePrice = null;
        holder.tvCartGoodsBaseCount = null;
        holder.amountView = null;
        holder.tvCartGoodsPrice = null;
        holder.tvDelete = null;
    }
}
