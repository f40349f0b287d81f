/*
 * Connects SuggestionListActivity to its layout. It looks up the title, the list, the back icon
 * and the refresh layout by id, stores them in the activity's fields, and routes back-icon clicks
 * to onClick. unbind clears those fields and the listener, and throws if called again.
 */
package com.torsabex.order.me.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class SuggestionListActivity_ViewBinding implements Unbinder {
  private SuggestionListActivity target;

  private View backButtonView;

  @UiThread
  public SuggestionListActivity_ViewBinding(SuggestionListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    // The RecyclerView is found by the swipe_target id and stored in the rvPhones field.
    target.rvPhones = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPhones'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous
    // click's handling resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.rvPhones = null;
    target.ivBack = null;
    target.swipeToLoadLayout = null;

    // backButtonView is kept only so its listener can be detached here, after the activity fields
    // are cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
