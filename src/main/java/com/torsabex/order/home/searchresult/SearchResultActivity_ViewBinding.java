package com.torsabex.order.home.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

/**
 * Binds the activity's views and routes all three clicks to its onClick. unbind undoes this.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View ivBackView;

  private View tvSearchView;

  private View ivScanView;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // iv_back and tv_search are bound both as fields and as click targets. iv_scan, at the later
    // lookup, only gets a click listener.
    view = b.b_2.c(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = b.b_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new b.a_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = b.b_2.c(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = b.b_2.a(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new b.a_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    target.swipeTarget = b.b_2.d(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = b.b_2.d(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = b.b_2.c(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new b.a_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The listeners are detached so that the views stop referencing the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
