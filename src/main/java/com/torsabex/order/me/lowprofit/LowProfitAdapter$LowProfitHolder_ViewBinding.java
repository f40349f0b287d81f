/*
 * Fills a LowProfitHolder's five text fields from an inflated row and clears them again on unbind.
 * Binding fails on the first id that is missing or has another widget type. unbind can run only
 * once, since it nulls its target and throws if the target is already null.
 */
package com.torsabex.order.me.lowprofit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class LowProfitAdapter$LowProfitHolder_ViewBinding implements Unbinder {
  private LowProfitAdapter.LowProfitHolder target;

  @UiThread
  public LowProfitAdapter$LowProfitHolder_ViewBinding(LowProfitAdapter.LowProfitHolder target, View source) {
    this.target = target;

    // Each lookup both finds and casts, so a layout that uses a different widget type for an id
    // fails at bind time rather than later at setText.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_low_price, "field 'tvGoodsLowPrice'", TextView.class);
    target.tvGoodsHighPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_high_price, "field 'tvGoodsHighPrice'", TextView.class);
    target.tvGoodsProfit = Utils.findRequiredViewAsType(source, R.id.tv_goods_profit, "field 'tvGoodsProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowProfitAdapter.LowProfitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsLowPrice = null;
    target.tvGoodsHighPrice = null;
    target.tvGoodsProfit = null;
  }
}
