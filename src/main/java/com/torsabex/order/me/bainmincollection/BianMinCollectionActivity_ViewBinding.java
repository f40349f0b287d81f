/*
 * Connects a BianMinCollectionActivity to its layout. The constructor finds each view by id, fills
 * the activity's seven view fields, and routes clicks on the back button, date type, both date
 * fields and the search button to onViewClicked. The five clicked views are also kept here so
 * unbind can detach their listeners, which hold the activity. unbind may run only once and throws
 * if called again.
 */
package com.torsabex.order.me.bainmincollection;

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

public class BianMinCollectionActivity_ViewBinding implements Unbinder {
  private BianMinCollectionActivity target;

  private View ivBackView;

  private View tvDateTypeView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvSearchView;

  /**
   * Any id missing from the layout, or a view of another class, throws IllegalStateException
   * naming the field or method from the description string.
   */
  @UiThread
  public BianMinCollectionActivity_ViewBinding(final BianMinCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, and that same View is cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    tvDateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // tv_search has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinCollectionActivity target = this.target;
    // The activity reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvDateType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops their captured reference to the activity before the view fields
    // are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDateTypeView.setOnClickListener(null);
    tvDateTypeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
