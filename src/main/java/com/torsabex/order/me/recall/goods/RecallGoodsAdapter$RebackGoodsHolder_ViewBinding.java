/*
 * Attaches the seven views of one recall goods row to the holder's fields and detaches them again.
 * The constructor looks up each view by id in the row's root view and checks its type. A missing
 * id or a wrong widget class fails right there, and the message names the field. unbind may be
 * called only once: it clears the stored target first, so a second call finds it null and throws.
 */
package com.torsabex.order.me.recall.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class RecallGoodsAdapter$RebackGoodsHolder_ViewBinding implements Unbinder {
  private RecallGoodsAdapter.RebackGoodsHolder target;

  @UiThread
  public RecallGoodsAdapter$RebackGoodsHolder_ViewBinding(
      RecallGoodsAdapter.RebackGoodsHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_price, "field 'tvGoodsOrderPrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvGoodsNote = Utils.findRequiredViewAsType(source, R.id.tv_goods_note, "field 'tvGoodsNote'", TextView.class);
    target.tvGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallGoodsAdapter.RebackGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what lets a repeated unbind be detected.
    // It also stops this binding from keeping the holder alive.
    this.target = null;

    // From here on the holder's view fields are null, so any code that touches them after unbind
    // gets null rather than a stale view.
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsOrderPrice = null;
    target.amountView = null;
    target.tvGoodsNote = null;
    target.tvGoodsOrderStatus = null;
  }
}
