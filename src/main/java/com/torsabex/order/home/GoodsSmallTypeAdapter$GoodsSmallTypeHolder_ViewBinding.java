/*
 * Fills the small-type holder's one text field from its row and clears it on unbind.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.torsabex.order.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class GoodsSmallTypeAdapter$GoodsSmallTypeHolder_ViewBinding implements Unbinder {
  private GoodsSmallTypeAdapter.GoodsSmallTypeHolder target;

  @UiThread
  public GoodsSmallTypeAdapter$GoodsSmallTypeHolder_ViewBinding(
      GoodsSmallTypeAdapter.GoodsSmallTypeHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, naming the field.
    target.tvSmallTypeName = Utils.findRequiredViewAsType(source, R.id.tv_small_type_name, "field 'tvSmallTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSmallTypeAdapter.GoodsSmallTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tvSmallTypeName = null;
  }
}
