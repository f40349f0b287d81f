/*
 * Assigns the fragment's title, list and refresh layout from the inflated view by id. unbind sets
 * them back to null.
 */
package com.torsabex.order.me.baosun.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;

public class BaoSunOrderFragment_ViewBinding implements Unbinder {
  private BaoSunOrderFragment target;

  @UiThread
  public BaoSunOrderFragment_ViewBinding(BaoSunOrderFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws IllegalStateException naming the quoted
    // field.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunOrderFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
