/*
 * Binds the eight view fields of a return-goods row holder by looking up each id in the row's
 * view, and clears them again on unbind. The constructor has to finish before the holder reads any
 * of these fields. Unbind works once; a second call throws because the stored target is already
 * null.
 */
package com.torsabex.order.me.rebackh6.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class RebackGoodsAdapter$RebackGoodsHolder_ViewBinding implements Unbinder {

  /**
   * Kept only so unbind can reach the holder. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private RebackGoodsAdapter.RebackGoodsHolder target;

  @UiThread
  public RebackGoodsAdapter$RebackGoodsHolder_ViewBinding(
      RebackGoodsAdapter.RebackGoodsHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row layout or names a view of
    // another type, so dropping or retyping any of these ids fails as soon as a row is created.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_price, "field 'tvGoodsOrderPrice'", TextView.class);
    target.tsGoodsCartCount = Utils.findRequiredViewAsType(source, R.id.ts_goods_cart_count, "field 'tsGoodsCartCount'", TextSwitcher.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
    target.tvRebackType = Utils.findRequiredViewAsType(source, R.id.tv_reback_type, "field 'tvRebackType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackGoodsAdapter.RebackGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an unbind during the field clearing still counts as
    // already unbound.
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsOrderPrice = null;
    target.tsGoodsCartCount = null;
    target.amountView = null;
    target.tvGoodsOrderStatus = null;
    target.tvRebackType = null;
  }
}
