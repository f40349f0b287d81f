/*
 * Butter Knife binding for RewardQueryActivity. The constructor finds and casts each required view
 * into the activity's fields. Three clickable views get debouncing listeners that forward to the
 * activity's onClick. The search view is bound for its click only and has no field of its own.
 * unbind nulls the fields and detaches the three listeners, and throws if it is called a second
 * time.
 */
package com.torsabex.order.me.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class RewardQueryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect repeated calls.
   */
  private RewardQueryActivity target;

  /**
   * Held so unbind can detach listeners after the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewTvRewardType;

  private View viewTvSearch;

  @UiThread
  public RewardQueryActivity_ViewBinding(final RewardQueryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the text names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing keeps one tap to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    // The list, refresh layout and search field are only read or written by the activity, so they
    // need no listener.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LoginEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType' and method 'onClick'");
    target.tvRewardType = Utils.castView(view, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    viewTvRewardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field takes this view; the binding keeps it only to clear its listener later.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binding's field can be nulled before the activity's fields are
    // cleared.
    RewardQueryActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etSearch = null;
    target.tvRewardType = null;

    // Listeners are cleared so the views stop forwarding to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRewardType.setOnClickListener(null);
    viewTvRewardType = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
