/*
 * Binds ServicePhoneActivity's toolbar title, list, back button and refresh layout from its
 * content view, and sends back-button clicks to the activity's onClick. unbind reverses this: it
 * nulls the four fields and removes the click listener, and it works only once.
 */
package com.torsabex.order.me.phone;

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

public class ServicePhoneActivity_ViewBinding implements Unbinder {
  private ServicePhoneActivity target;

  private View backView;

  @UiThread
  public ServicePhoneActivity_ViewBinding(final ServicePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvPhones = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPhones'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so unbind can detach the click listener even after the activity's
    // ivBack field is nulled.
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.rvPhones = null;
    target.ivBack = null;
    target.swipeToLoadLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
