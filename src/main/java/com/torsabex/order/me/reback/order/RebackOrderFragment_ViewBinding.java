/*
 * Finds the title view, the RecyclerView and the SwipeToLoadLayout in the fragment's root view and
 * stores them in its fields; unbind clears them. A missing view or a wrong type makes
 * findRequiredViewAsType fail right away, naming the field in the message. Binding must happen
 * before initView uses these fields.
 */
package com.torsabex.order.me.reback.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;

public class RebackOrderFragment_ViewBinding implements Unbinder {
  private RebackOrderFragment target;

  @UiThread
  public RebackOrderFragment_ViewBinding(RebackOrderFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackOrderFragment target = this.target;
    // Because target is nulled on the first call, unbind works once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
