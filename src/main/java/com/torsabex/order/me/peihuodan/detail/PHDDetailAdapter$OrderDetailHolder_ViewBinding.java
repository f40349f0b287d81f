/*
 * Connects the five TextView fields of a PHDDetailAdapter row holder to views found in its row,
 * and clears them again on unbind. The constructor looks up each field by id in the source view;
 * unbind nulls the same fields and works only once.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class PHDDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private PHDDetailAdapter.OrderDetailHolder target;

  @UiThread
  public PHDDetailAdapter$OrderDetailHolder_ViewBinding(PHDDetailAdapter.OrderDetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not a TextView,
    // so a layout mismatch shows up as soon as the holder is created.
    target.phdCode = Utils.findRequiredViewAsType(source, R.id.phd_code, "field 'phdCode'", TextView.class);
    target.phdName = Utils.findRequiredViewAsType(source, R.id.phd_name, "field 'phdName'", TextView.class);
    target.phdNum = Utils.findRequiredViewAsType(source, R.id.phd_num, "field 'phdNum'", TextView.class);
    target.phdRealNum = Utils.findRequiredViewAsType(source, R.id.phd_real_num, "field 'phdRealNum'", TextView.class);
    target.phdLine = Utils.findRequiredViewAsType(source, R.id.phd_line, "field 'phdLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHDDetailAdapter.OrderDetailHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phdCode = null;
    target.phdName = null;
    target.phdNum = null;
    target.phdRealNum = null;
    target.phdLine = null;
  }
}
