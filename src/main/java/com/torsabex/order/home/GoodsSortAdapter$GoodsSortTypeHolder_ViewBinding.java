/*
 * Fills the sort row holder's text field from its row and clears it on unbind. ButterKnife.bind
 * finds this class by the holder's binary name plus _ViewBinding.
 */
package com.torsabex.order.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class GoodsSortAdapter$GoodsSortTypeHolder_ViewBinding implements Unbinder {
  private GoodsSortAdapter.GoodsSortTypeHolder target;

  @UiThread
  public GoodsSortAdapter$GoodsSortTypeHolder_ViewBinding(
      GoodsSortAdapter.GoodsSortTypeHolder target, View source) {
    this.target = target;

    // Throws if the sort row layout has no view with this id.
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortAdapter.GoodsSortTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind hits the check above, because target is already null.
    this.target = null;

    target.tvSortName = null;
  }
}
