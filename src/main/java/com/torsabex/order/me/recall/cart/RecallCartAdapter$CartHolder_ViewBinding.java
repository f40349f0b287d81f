/*
 * Binds the view fields of one return-cart row holder to views in its inflated row layout, and
 * clears them again. The constructor looks up each required view by id and casts it to the field's
 * type, so a row layout missing any of these ids fails while the holder is being built. unbind
 * drops its own holder reference before nulling the fields, so each binding can be undone only
 * once.
 */
package com.torsabex.order.me.recall.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import butterknife.internal.Utils;

public class RecallCartAdapter$CartHolder_ViewBinding implements Unbinder {
  private RecallCartAdapter.CartHolder target;

  @UiThread
  public RecallCartAdapter$CartHolder_ViewBinding(RecallCartAdapter.CartHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an exception naming this field if the id is absent
    // or the view has a different type.
    target.ivCartGoodsSelect = Utils.findRequiredViewAsType(source, R.id.iv_cart_goods_select, "field 'ivCartGoodsSelect'", CheckableImageView.class);
    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvCartGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCartGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_code, "field 'tvCartGoodsCode'", TextView.class);
    target.tvGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallCartAdapter.CartHolder target = this.target;
    // A second unbind call lands here, because the reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCartGoodsSelect = null;
    target.tvCartGoodsName = null;
    target.tvCartGoodsBasePrice = null;
    target.amountView = null;
    target.tvCartGoodsPrice = null;
    target.tvDelete = null;
    target.tvCartGoodsCode = null;
    target.tvGoodsOrderStatus = null;
  }
}
