/*
 * Fills the eight text view fields of a QuehuoAdapter.QuehuoHolder by looking up each required id
 * in the row view and casting it to TextView. No click listeners are attached here, so unbind only
 * has to null those fields. It throws if the bindings were already cleared.
 */
package com.torsabex.order.me.quehuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class QuehuoAdapter$QuehuoHolder_ViewBinding implements Unbinder {
  private QuehuoAdapter.QuehuoHolder target;

  @UiThread
  public QuehuoAdapter$QuehuoHolder_ViewBinding(QuehuoAdapter.QuehuoHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // is not a TextView.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsRealCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_count, "field 'tvGoodsRealCount'", TextView.class);
    target.tvGoodsOffset = Utils.findRequiredViewAsType(source, R.id.tv_goods_offset, "field 'tvGoodsOffset'", TextView.class);
    target.tvGoodsBaseSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_base_size, "field 'tvGoodsBaseSize'", TextView.class);
    target.tvGoodsOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_count, "field 'tvGoodsOrderCount'", TextView.class);
    target.tvGetGoods = Utils.findRequiredViewAsType(source, R.id.tv_get_goods, "field 'tvGetGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuehuoAdapter.QuehuoHolder target = this.target;
    // target is nulled before the fields, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer points at any of the row's text views.
    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsCount = null;
    target.tvGoodsRealCount = null;
    target.tvGoodsOffset = null;
    target.tvGoodsBaseSize = null;
    target.tvGoodsOrderCount = null;
    target.tvGetGoods = null;
  }
}
