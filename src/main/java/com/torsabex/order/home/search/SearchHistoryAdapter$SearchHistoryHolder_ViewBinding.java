/*
 * Fills a search-history row holder's three fields from the row view and clears them on unbind. No
 * listeners are attached here, because the adapter sets click handling each time a row is bound.
 */
package com.torsabex.order.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torsabex.order.R;

public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryHolder target;

  @UiThread
  public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(SearchHistoryAdapter.SearchHistoryHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a view of another type, so
    // item_search_history must contain all three views.
    target.tvHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'tvHistoryName'", TextView.class);
    target.tvHistoryClear = Utils.findRequiredViewAsType(source, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
    target.flClearLayout = Utils.findRequiredViewAsType(source, R.id.fl_clear_layout, "field 'flClearLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryHolder target = this.target;
    // This guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistoryName = null;
    target.tvHistoryClear = null;
    target.flClearLayout = null;
  }
}
