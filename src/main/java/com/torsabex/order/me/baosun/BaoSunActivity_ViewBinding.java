/*
 * Looks up the activity's ViewPager and tab bar by id in the source view and assigns them to its
 * fields; unbind clears both fields. If either view is missing or has the wrong type, the lookup
 * throws, naming the field.
 */
package com.torsabex.order.me.baosun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;

public class BaoSunActivity_ViewBinding implements Unbinder {
  private BaoSunActivity target;

  @UiThread
  public BaoSunActivity_ViewBinding(BaoSunActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabLayout = null;
  }
}
