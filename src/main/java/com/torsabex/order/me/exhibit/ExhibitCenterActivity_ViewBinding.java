/*
 * Binds ExhibitCenterActivity's back button, title, list and refresh layout to their views, and
 * routes back-button clicks to onViewClicked; unbind undoes all of it.
 */
package com.torsabex.order.me.exhibit;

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

public class ExhibitCenterActivity_ViewBinding implements Unbinder {
  private ExhibitCenterActivity target;

  private View ivBackView;

  @UiThread
  public ExhibitCenterActivity_ViewBinding(final ExhibitCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still remove the click listener after the activity field is cleared.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitCenterActivity target = this.target;
    // A second unbind throws instead of silently passing; target is cleared first so this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
