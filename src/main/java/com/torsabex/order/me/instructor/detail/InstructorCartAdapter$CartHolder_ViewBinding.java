/*
 * Binds the nine views of one cart row into an InstructorCartAdapter.CartHolder and releases them
 * again. The constructor looks up each view by id in the row's root and stores it in the matching
 * holder field. unbind nulls those fields and may run only once, because the target reference is
 * cleared first and a second call throws. No click listeners are attached here, since the adapter
 * adds its own.
 */
package com.torsabex.order.me.instructor.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

public class InstructorCartAdapter$CartHolder_ViewBinding implements Unbinder {
  private InstructorCartAdapter.CartHolder target;

  @UiThread
  public InstructorCartAdapter$CartHolder_ViewBinding(InstructorCartAdapter.CartHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the layout lacks the id or the view
    // has a different type, so the layout and the holder must change together.
    target.ivCartGoodsSelect = Utils.findRequiredViewAsType(source, R.id.iv_cart_goods_select, "field 'ivCartGoodsSelect'", CheckableImageView.class);
    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
    target.tvCartGoodsBaseCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_count, "field 'tvCartGoodsBaseCount'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvCartGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_count, "field 'tvCartGoodsCount'", TextView.class);
    target.tvCartGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The tv_cart_goods_cx id is bound to an ImageView field.
    target.ivCartGoodsCx = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_cx, "field 'ivCartGoodsCx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructorCartAdapter.CartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCartGoodsSelect = null;
    target.tvCartGoodsName = null;
    target.tvCartGoodsBasePrice = null;
    target.tvCartGoodsBaseCount = null;
    target.amountView = null;
    target.tvCartGoodsCount = null;
    target.tvCartGoodsPrice = null;
    target.tvDelete = null;
    target.ivCartGoodsCx = null;
  }
}
