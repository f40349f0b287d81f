/*
 * Fills ExhibitPhotoHolder's photo, status and delete views from the item layout, and clears them
 * again in unbind. No clicks are wired here, because ExhibitPhotoAdapter attaches its listeners
 * itself.
 */
package com.torsabex.order.me.exhibit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class ExhibitPhotoAdapter$ExhibitPhotoHolder_ViewBinding implements Unbinder {
  private ExhibitPhotoAdapter.ExhibitPhotoHolder holder;

  @UiThread
  public ExhibitPhotoAdapter$ExhibitPhotoHolder_ViewBinding(ExhibitPhotoAdapter.ExhibitPhotoHolder target, View source) {
    this.holder = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'ivDeletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitPhotoAdapter.ExhibitPhotoHolder target = this.holder;
    // Unbinding twice throws, because holder is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.ivPhoto = null;
    target.tvPhotoStatus = null;
    target.ivDeletePhoto = null;
  }
}
