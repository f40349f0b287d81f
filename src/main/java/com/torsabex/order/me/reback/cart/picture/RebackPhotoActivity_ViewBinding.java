/*
 * Connects RebackPhotoActivity's view fields to the inflated layout, wires two click handlers, and
 * undoes both in unbind. The constructor looks up each id under source through Utils, which checks
 * that the view exists and has the expected type. The two clickable views are also kept in fields,
 * so that unbind can detach their listeners after the activity's fields are cleared.
 */
package com.torsabex.order.me.reback.cart.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.torsabex.order.R;

public class RebackPhotoActivity_ViewBinding implements Unbinder {
  private RebackPhotoActivity target;

  /**
   * Kept only so unbind can clear the back icon's listener.
   */
  private View ivBackView;

  private View uploadButtonView;

  @UiThread
  public RebackPhotoActivity_ViewBinding(final RebackPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks reach target.onClick through a DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same view is stored in the field and also wired to onUploadPhotoClicked.
    view = Utils.findRequiredView(source, R.id.bt_upload_photo, "field 'btUploadPhoto' and method 'onUploadPhotoClicked'");
    target.btUploadPhoto = Utils.castView(view, R.id.bt_upload_photo, "field 'btUploadPhoto'", Button.class);
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackPhotoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvPhoto = null;
    target.toolbar = null;
    target.btUploadPhoto = null;

    // Removing the listeners drops their references to the activity, which the anonymous handlers
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
