/*
 * Wires ScanActivity's annotated fields to views found under a source view, routes back-icon taps
 * to the activity, and undoes that wiring on unbind.
 */
package com.torsabex.order.home.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.torsabex.order.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewIvBack;

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener forwards a tap on the back icon to target.onClick, which finishes
    // the activity. Taps that come too close together are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Unbinding works only once. target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.zxingview = null;

    // viewIvBack is kept so that its listener, which holds target, can be detached here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
