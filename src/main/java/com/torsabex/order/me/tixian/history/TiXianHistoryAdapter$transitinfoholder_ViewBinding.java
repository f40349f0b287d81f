/*
 * Fills the five text fields of TiXianHistoryAdapter's row holder from the row view and nulls them
 * again in unbind. Every id is required, so a row layout missing any one of them fails when the
 * holder is built. No listeners are set, because the rows only display data.
 */
package com.torsabex.order.me.tixian.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class TiXianHistoryAdapter$transitinfoholder_ViewBinding implements Unbinder {
  private TiXianHistoryAdapter.transitinfoholder target;

  @UiThread
  public TiXianHistoryAdapter$transitinfoholder_ViewBinding(TiXianHistoryAdapter.transitinfoholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and the
    // description string names the field in the message.
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvDealdate = Utils.findRequiredViewAsType(source, R.id.tv_dealdate, "field 'tvDealdate'", TextView.class);
    target.tvTixianName = Utils.findRequiredViewAsType(source, R.id.tv_tixian_name, "field 'tvTixianName'", TextView.class);
    target.tvTixianValue = Utils.findRequiredViewAsType(source, R.id.tv_tixian_value, "field 'tvTixianValue'", TextView.class);
    target.tvTixianState = Utils.findRequiredViewAsType(source, R.id.tv_tixian_state, "field 'tvTixianState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianHistoryAdapter.transitinfoholder target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatedate = null;
    target.tvDealdate = null;
    target.tvTixianName = null;
    target.tvTixianValue = null;
    target.tvTixianState = null;
  }
}
