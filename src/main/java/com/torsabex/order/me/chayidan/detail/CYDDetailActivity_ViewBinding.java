/*
 * Attaches CYDDetailActivity's three view fields by id and routes back-button clicks to its
 * no-argument onClick; unbind undoes both. Required lookups fail with the quoted field description
 * if an id is absent or the view has another type.
 */
package com.torsabex.order.me.chayidan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class CYDDetailActivity_ViewBinding implements Unbinder {
  private CYDDetailActivity target;

  private View backView;

  @UiThread
  public CYDDetailActivity_ViewBinding(CYDDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so unbind can detach the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDDetailActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first pass.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;

    // Detaching the listener releases the activity reference captured by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
