/*
 * Binds the five TextViews of an ExhibitsHolder from the inflated item layout and clears them
 * again when unbind is called. The constructor resolves each view id against the source view and
 * assigns it to the holder's field. unbind releases the holder and nulls those fields.
 */
package com.torsabex.order.me.exhibit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.torsabex.order.R;

public class ExhibitsAdapter$ExhibitsHolder_ViewBinding implements Unbinder {
  private ExhibitsAdapter.ExhibitsHolder target;

  @UiThread
  public ExhibitsAdapter$ExhibitsHolder_ViewBinding(ExhibitsAdapter.ExhibitsHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tvExhibitName = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_name, "field 'tvExhibitName'", TextView.class);
    target.tvExhibitBaominTime = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_baomin_time, "field 'tvExhibitBaominTime'", TextView.class);
    target.tvExhibitTime = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_time, "field 'tvExhibitTime'", TextView.class);
    target.tvExhibitMoney = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_money, "field 'tvExhibitMoney'", TextView.class);
    target.tvExhibitCount = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_count, "field 'tvExhibitCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitsAdapter.ExhibitsHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExhibitName = null;
    target.tvExhibitBaominTime = null;
    target.tvExhibitTime = null;
    target.tvExhibitMoney = null;
    target.tvExhibitCount = null;
  }
}
