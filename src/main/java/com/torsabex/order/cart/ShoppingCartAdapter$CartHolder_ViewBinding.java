/*
 * Assigns each of CartHolder's nine view fields from a row's root view and clears them again on
 * unbind. ButterKnife.bind in CartHolder's constructor runs this lookup. Each lookup checks both
 * presence and class, so a row layout that lacks one of these ids, or uses another view class for
 * it, throws while the holder is built. No listeners are attached here; ShoppingCartAdapter sets
 * them itself right after creating the holder.
 */
package com.torsabex.order.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

public class ShoppingCartAdapter$CartHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks that unbind has already run.
   */
  private ShoppingCartAdapter.CartHolder target;

  @UiThread
  public ShoppingCartAdapter$CartHolder_ViewBinding(ShoppingCartAdapter.CartHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches under source and casts, and throws if the id is missing or
    // the view is of another class.
    target.ivCartGoodsSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_cart_goods_select, "field 'ivCartGoodsSelect'", CheckableImageView.class);
    target.tvCartGoodsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsBasePrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
    target.tvCartGoodsBaseCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_count, "field 'tvCartGoodsBaseCount'", TextView.class);
    target.amountView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvCartGoodsCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_count, "field 'tvCartGoodsCount'", TextView.class);
    target.tvCartGoodsPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
    target.tvDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The tv_cart_goods_cx id is bound to an ImageView field, so the layout's view at that id must
    // be an ImageView or a subclass of it.
    target.ivCartGoodsCx = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_cx, "field 'ivCartGoodsCx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.CartHolder target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every field lets a recycled row's views be released, and any later access fails
    // fast.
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
