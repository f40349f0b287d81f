/*
 * Connects BianMinDetailActivity to its layout. The constructor finds each required view in source
 * and stores the ones the activity reads in its fields. Each clickable view gets a debouncing
 * listener that forwards to onViewClicked with the clicked view, where a switch on the view ID
 * picks the action. unbind runs once, nulling the activity's fields and removing every listener it
 * added, so the views no longer call into the activity.
 */
package com.torsabex.order.me.bianmindetail;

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

public class BianMinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private BianMinDetailActivity target;

  /**
   * The view fields hold each view that got a click listener, so unbind can remove it. They are
   * kept here because tv_search has no matching field on the activity, and the other fields are
   * nulled before the listeners are removed.
   */
  private View viewIvBack;

  private View viewTvDateType;

  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewTvType;

  private View viewTvSearch;

  @UiThread
  public BianMinDetailActivity_ViewBinding(final BianMinDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and castView checks the view's
    // type. Both name the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Passing v instead of a fixed ID lets onViewClicked tell the six clickable views apart by
    // getId. Debouncing drops rapid repeat taps, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    viewTvDateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the swipe layout have no click handling, so each is looked up and type-checked
    // in one step.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // tv_search is bound only for its click, which the activity handles as the search action; no
    // activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    BianMinDetailActivity target = this.target;
    // target is cleared on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references any of the views it bound.
    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvDateType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvType = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Each listener is removed from the exact view it was set on, which also covers tv_search.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDateType.setOnClickListener(null);
    viewTvDateType = null;
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
