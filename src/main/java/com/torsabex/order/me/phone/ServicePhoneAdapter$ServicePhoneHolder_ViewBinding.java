/*
 * Binds the name, number and clickable container views of one service phone row to its holder, and
 * nulls them on unbind. Each lookup fails at once if the row layout lacks the id or the view has
 * another type, and a second unbind throws.
 */
package com.torsabex.order.me.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class ServicePhoneAdapter$ServicePhoneHolder_ViewBinding implements Unbinder {
  private ServicePhoneAdapter.ServicePhoneHolder target;

  @UiThread
  public ServicePhoneAdapter$ServicePhoneHolder_ViewBinding(ServicePhoneAdapter.ServicePhoneHolder target,
      View source) {
    this.target = target;

    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePhoneAdapter.ServicePhoneHolder target = this.target;
    // target is cleared before the fields, so every later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneName = null;
    target.tvPhone = null;
    target.rlPhone = null;
  }
}
