/*
 * Finds the activity's back button, title text, toolbar and list view in its content view and
 * assigns them to its fields, then clears them on unbind. Only the first call to unbind succeeds;
 * later calls throw IllegalStateException because the target reference is nulled first.
 */
package com.torsabex.order.me.transitinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class TransitQueryInfoActivity_ViewBinding implements Unbinder {
  private TransitQueryInfoActivity target;

  @UiThread
  public TransitQueryInfoActivity_ViewBinding(TransitQueryInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view has another type, and the
    // quoted field name appears in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTransitinfo = Utils.findRequiredViewAsType(source, R.id.rv_transitinfo, "field 'rvTransitinfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which marks the
    // bindings as cleared.
    TransitQueryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.toolbar = null;
    target.rvTransitinfo = null;
  }
}
