/*
 * Binds the fragment's title text, list and refresh layout to their ids in the fragment's view,
 * and fails at construction if any of them is missing or of another type. unbind clears these
 * fields and the stored target, and throws if called a second time. After it runs, the bus
 * handlers' null checks on swipeToLoadLayout are what keep late events harmless.
 */
package com.torsabex.order.me.recall.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class RecallGoodsFragment_ViewBinding implements Unbinder {
  private RecallGoodsFragment target;

  @UiThread
  public RecallGoodsFragment_ViewBinding(RecallGoodsFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
