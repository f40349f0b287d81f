/*
 * Connects RecallActivity's pager and tab bar fields to views in its layout and clears them on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.torsabex.order.me.recall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;

public class RecallActivity_ViewBinding implements Unbinder {
  private RecallActivity target;

  @UiThread
  public RecallActivity_ViewBinding(RecallActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.vpContent = null;
    target.tabLayout = null;
  }
}
