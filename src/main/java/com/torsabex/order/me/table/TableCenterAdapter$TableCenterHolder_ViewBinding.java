/*
 * Connects a table cell holder's image and name fields to its inflated item view; unbind clears
 * both fields and may run only once.
 */
package com.torsabex.order.me.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class TableCenterAdapter$TableCenterHolder_ViewBinding implements Unbinder {
  private TableCenterAdapter.TableCenterHolder target;

  @UiThread
  public TableCenterAdapter$TableCenterHolder_ViewBinding(TableCenterAdapter.TableCenterHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the item layout, or binding fails with an error naming the field.
    target.ivTableImage = Utils.findRequiredViewAsType(source, R.id.iv_table_image, "field 'ivTableImage'", ImageView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableCenterAdapter.TableCenterHolder target = this.target;
    // Calling unbind again throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTableImage = null;
    target.tvTableName = null;
  }
}
