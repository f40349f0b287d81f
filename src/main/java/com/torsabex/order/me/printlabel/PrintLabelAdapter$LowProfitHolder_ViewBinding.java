/*
 * Fills the seven TextView fields of an adapter row holder from its item view and clears them
 * again on unbind. Each lookup is required, so an item layout missing any of these ids fails when
 * the holder is built. unbind may run once; calling it again throws IllegalStateException because
 * target is already null.
 */
package com.torsabex.order.me.printlabel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class PrintLabelAdapter$LowProfitHolder_ViewBinding implements Unbinder {
  private PrintLabelAdapter.LowProfitHolder target;

  @UiThread
  public PrintLabelAdapter$LowProfitHolder_ViewBinding(PrintLabelAdapter.LowProfitHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'tvGoodsSize'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintLabelAdapter.LowProfitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what marks these bindings as released.
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsSize = null;
    target.tvGoodsPrice = null;
    target.tvGoodsType = null;
    target.tvPrint = null;
    target.tvTime = null;
  }
}
