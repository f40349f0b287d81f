/*
 * Finds the title text, the list and the swipe layout in the fragment's root view and assigns them
 * to the fragment's fields. unbind sets those fields back to null and forgets the fragment, so a
 * second call throws. Each lookup fails with an error naming the field if the id is missing or the
 * view has another class.
 */
package com.torsabex.order.me.food.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class FoodOrderFragment_ViewBinding implements Unbinder {
  private FoodOrderFragment target;

  @UiThread
  public FoodOrderFragment_ViewBinding(FoodOrderFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOrderFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
