/*
 * Looks up the image and name views of one grid cell for a TableCenterHolder, and clears them
 * again on unbind, which throws if called twice.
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

public class ExhibitCenterAdapter$TableCenterHolder_ViewBinding implements Unbinder {
  private ExhibitCenterAdapter.TableCenterHolder target;

  @UiThread
  public ExhibitCenterAdapter$TableCenterHolder_ViewBinding(ExhibitCenterAdapter.TableCenterHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated item layout lacks either id or holds a view of another type there.
    target.ivTableImage = Utils.findRequiredViewAsType(source, R.id.iv_table_image, "field 'ivTableImage'", ImageView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitCenterAdapter.TableCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTableImage = null;
    target.tvTableName = null;
  }
}
