/*
 * Finds the toolbar title, the order list and the swipe layout in the fragment's view by id and
 * stores them into its fields, and nulls them on unbind. Each lookup throws if the id is missing
 * from the layout or the view has the wrong class, so a layout mismatch fails at binding time.
 */
package com.torsabex.order.me.recall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class RecallOrderFragment_ViewBinding implements Unbinder {
  private RecallOrderFragment target;

  @UiThread
  public RecallOrderFragment_ViewBinding(RecallOrderFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallOrderFragment target = this.target;
    // Bindings can be cleared only once; the target is nulled just below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
