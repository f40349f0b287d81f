/*
 * Looks up the fragment's five view fields and wires clicks on the category and search views to
 * onViewClicked. On unbind it clears those fields and removes both click listeners. The two
 * clickable views are also kept here, so unbind can still reach them after the fragment's fields
 * are cleared. A second unbind throws.
 */
package com.torsabex.order.me.rebackh6.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class RebackGoodsFragment_ViewBinding implements Unbinder {

  private RebackGoodsFragment target;

  private View rewardTypeView;
  private View searchView;

  @UiThread
  public RebackGoodsFragment_ViewBinding(final RebackGoodsFragment target, View source) {
    this.target = target;
    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LoginEditText.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // tv_reward_type is both a field and a click target. It is looked up once without a type, cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType' and method 'onViewClicked'");
    target.tvRewardType = Utils.castView(view, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    rewardTypeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap doesn't open the
    // category dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_search has no field, so only the reference that unbind needs is kept.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.etSearch = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvRewardType = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    rewardTypeView.setOnClickListener(null);
    rewardTypeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
