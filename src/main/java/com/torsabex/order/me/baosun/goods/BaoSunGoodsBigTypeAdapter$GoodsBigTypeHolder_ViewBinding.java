/*
 * Looks up the indicator, name and row views of a big-type holder from its item view and nulls
 * them in unbind.
 */
package com.torsabex.order.me.baosun.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BaoSunGoodsBigTypeAdapter$GoodsBigTypeHolder_ViewBinding implements Unbinder {
  private BaoSunGoodsBigTypeAdapter.GoodsBigTypeHolder target;

  @UiThread
  public BaoSunGoodsBigTypeAdapter$GoodsBigTypeHolder_ViewBinding(
      BaoSunGoodsBigTypeAdapter.GoodsBigTypeHolder target, View source) {
    this.target = target;

    // The indicator is fetched as a plain View, so any view type under that id is accepted; the
    // other two must match their declared types.
    target.vBigTypeIndicator = Utils.findRequiredView(source, R.id.v_big_type_indicator, "field 'vBigTypeIndicator'");
    target.tvBigTypeName = Utils.findRequiredViewAsType(source, R.id.tv_big_type_name, "field 'tvBigTypeName'", TextView.class);
    target.llBigType = Utils.findRequiredViewAsType(source, R.id.ll_big_type, "field 'llBigType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunGoodsBigTypeAdapter.GoodsBigTypeHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBigTypeIndicator = null;
    target.tvBigTypeName = null;
    target.llBigType = null;
  }
}
