/*
 * Binds the three text views of a history row to SuggestionListHolder's fields, throwing at bind
 * time if any id is missing from the row layout, and clears them in unbind.
 */
package com.torsabex.order.me.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.torsabex.order.R;

public class SuggestionListAdapter$SuggestionListHolder_ViewBinding implements Unbinder {
  private SuggestionListAdapter.SuggestionListHolder target;

  @UiThread
  public SuggestionListAdapter$SuggestionListHolder_ViewBinding(SuggestionListAdapter.SuggestionListHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionListAdapter.SuggestionListHolder target = this.target;
    // The first unbind nulls target, so a second call throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvTime = null;
  }
}
