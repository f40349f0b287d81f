/*
 * Connects ChayiDanActivity's view fields to the layout by id and routes back-button clicks to its
 * onClick(View); unbind reverses both. Each lookup throws if the id is missing or the view has the
 * wrong type, and it uses the quoted field description in the message.
 */
package com.torsabex.order.me.chayidan;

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

public class ChayiDanActivity_ViewBinding implements Unbinder {
  private ChayiDanActivity target;

  private View backView;

  @UiThread
  public ChayiDanActivity_ViewBinding(ChayiDanActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in backView so unbind can later remove the listener set here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks fired in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'",
        TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'",
        RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are nulled, so a second unbind fails fast with
    // IllegalStateException instead of touching a released activity.
    ChayiDanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
