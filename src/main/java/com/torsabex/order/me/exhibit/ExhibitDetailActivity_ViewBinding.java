/*
 * Binds ExhibitDetailActivity's back button, title, WebView and two action buttons to their layout
 * views, and routes back-button clicks to onClick, which goes back. unbind clears each field and
 * the listener, and throws if run twice.
 */
package com.torsabex.order.me.exhibit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class ExhibitDetailActivity_ViewBinding implements Unbinder {
  private ExhibitDetailActivity target;

  private View ivBackView;

  @UiThread
  public ExhibitDetailActivity_ViewBinding(final ExhibitDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view gives a clear
    // exception.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held only so unbind can detach the listener after the field is nulled.
    ivBackView = view;
    // Repeat clicks in quick succession are dropped, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.btExhibitState = Utils.findRequiredViewAsType(source, R.id.bt_exhibit_state, "field 'btExhibitState'", Button.class);
    target.btExhibitCancle = Utils.findRequiredViewAsType(source, R.id.bt_exhibit_cancle, "field 'btExhibitCancle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitDetailActivity target = this.target;
    // target is nulled before the fields, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.wvDetail = null;
    target.btExhibitState = null;
    target.btExhibitCancle = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
