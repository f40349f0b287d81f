/*
 * Connects TiXianHistoryActivity's annotated fields to the views in its layout and sends clicks on
 * both date labels to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. It keeps the two clickable views apart from the fields so that unbind
 * can still remove their listeners. unbind nulls every field and throws if it is called again.
 */
package com.torsabex.order.me.tixian.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TiXianHistoryActivity_ViewBinding implements Unbinder {
  private TiXianHistoryActivity target;

  /**
   * Kept so that its listener can be removed in unbind after tvStartDate has been nulled.
   */
  private View viewTvStartDate;

  private View viewTvEndDate;

  @UiThread
  public TiXianHistoryActivity_ViewBinding(final TiXianHistoryActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is bound only as a field; the activity sets its click handler itself in onCreate.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both date labels call the same onViewClicked, which chooses the dialog by view id.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    // Debouncing drops further clicks until the first one is handled, so one quick double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianHistoryActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.toolbar = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The listeners are cleared before the references are dropped, so the views stop pointing back
    // to the activity.
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
  }
}
