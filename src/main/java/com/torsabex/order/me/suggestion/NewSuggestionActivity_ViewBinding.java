/*
 * Connects NewSuggestionActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that call onClick for the back
 * icon and onUploadPhotoClicked for the submit button. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once per instance.
 */
package com.torsabex.order.me.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class NewSuggestionActivity_ViewBinding implements Unbinder {
  private NewSuggestionActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View backButtonView;

  private View submitButtonView;

  @UiThread
  public NewSuggestionActivity_ViewBinding(NewSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so the
    // failure shows at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", LoginEditText.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", LoginEditText.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", LoginEditText.class);
    target.etGoodsReason = Utils.findRequiredViewAsType(source, R.id.et_goods_reason, "field 'etGoodsReason'", LoginEditText.class);
    // The submit button has no field; it is looked up only to attach onUploadPhotoClicked.
    view = Utils.findRequiredView(source, R.id.bt_upload_photo, "method 'onUploadPhotoClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSuggestionActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvPhoto = null;
    target.toolbar = null;
    target.etGoodsName = null;
    target.etGoodsPrice = null;
    target.etGoodsCode = null;
    target.etGoodsReason = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
