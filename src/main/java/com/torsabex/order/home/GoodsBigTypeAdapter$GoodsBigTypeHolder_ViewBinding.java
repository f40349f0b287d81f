/*
 * Fills a big-type row holder's view fields from its inflated row, and empties them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus _ViewBinding, so renaming either side breaks the lookup.
 */
package com.torsabex.order.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class GoodsBigTypeAdapter$GoodsBigTypeHolder_ViewBinding implements Unbinder {
  private GoodsBigTypeAdapter.GoodsBigTypeHolder target;

  @UiThread
  public GoodsBigTypeAdapter$GoodsBigTypeHolder_ViewBinding(
      GoodsBigTypeAdapter.GoodsBigTypeHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with this id, and names the field in the
    // message.
    target.vBigTypeIndicator = Utils.findRequiredView(source, R.id.v_big_type_indicator, "field 'vBigTypeIndicator'");
    target.tvBigTypeName = Utils.findRequiredViewAsType(source, R.id.tv_big_type_name, "field 'tvBigTypeName'", TextView.class);
    target.llBigType = Utils.findRequiredViewAsType(source, R.id.ll_big_type, "field 'llBigType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBigTypeAdapter.GoodsBigTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind fails at the check above.
    this.target = null;

    target.vBigTypeIndicator = null;
    target.tvBigTypeName = null;
    target.llBigType = null;
  }
}
