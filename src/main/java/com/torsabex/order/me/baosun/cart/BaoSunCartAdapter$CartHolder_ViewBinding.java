/*
 * Binds the five views of one cart row to a CartHolder's fields by id: the name, the base price,
 * the amount widget, the line price, and the delete label. unbind releases them again. Each lookup
 * throws if its view is missing or has the wrong type.
 */
package com.torsabex.order.me.baosun.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class BaoSunCartAdapter$CartHolder_ViewBinding implements Unbinder {
  private BaoSunCartAdapter.CartHolder target;

  @UiThread
  public BaoSunCartAdapter$CartHolder_ViewBinding(BaoSunCartAdapter.CartHolder target,
      View source) {
    // The holder is kept so unbind can null its fields later.
    this.target = target;

    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvCartGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunCartAdapter.CartHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of writing nulls into a
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartGoodsName = null;
    target.tvCartGoodsBasePrice = null;
    target.amountView = null;
    target.tvCartGoodsPrice = null;
    target.tvDelete = null;
  }
}
