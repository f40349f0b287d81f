/*
 * Binds the fragment's title text, list, swipe layout and back arrow from its root view, and
 * routes clicks on the back arrow to the fragment's onClick. The back-arrow view is kept in
 * backButtonView so unbind can remove its click listener. unbind also nulls the fragment fields
 * and forgets the fragment, so a second call throws.
 */
package com.torsabex.order.me.instructor;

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

public class InstructorOrderCenterFragment_ViewBinding implements Unbinder {
  private InstructorOrderCenterFragment target;

  private View backButtonView;

  @UiThread
  public InstructorOrderCenterFragment_ViewBinding(final InstructorOrderCenterFragment target,
      View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    // The view is looked up once and serves both the field and the click method, which is why the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructorOrderCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivBack = null;

    // Removing the listener stops a later click from reaching a fragment whose views have been
    // released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
