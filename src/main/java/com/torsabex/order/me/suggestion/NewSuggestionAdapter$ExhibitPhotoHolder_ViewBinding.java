/*
 * Binds the three views of a photo cell to ExhibitPhotoHolder's fields, and unbind clears them
 * once. No listeners are set here; NewSuggestionAdapter attaches them when it creates the holder.
 */
package com.torsabex.order.me.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.torsabex.order.R;

public class NewSuggestionAdapter$ExhibitPhotoHolder_ViewBinding implements Unbinder {
  private NewSuggestionAdapter.ExhibitPhotoHolder target;

  @UiThread
  public NewSuggestionAdapter$ExhibitPhotoHolder_ViewBinding(NewSuggestionAdapter.ExhibitPhotoHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'ivDeletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSuggestionAdapter.ExhibitPhotoHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoStatus = null;
    target.ivDeletePhoto = null;
  }
}
