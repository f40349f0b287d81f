/*
 * Binds PasswordActivity's widgets and click handlers to a root view, and releases them again. The
 * constructor finds each required view by id and casts it into the matching target field. It sends
 * clicks on the back icon, the send-code text and the submit button to target.onClick through a
 * debouncing listener. Those three views are also kept here so that unbind can detach their
 * listeners after it clears every target field. unbind may run only once.
 */
package com.torsabex.order.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PasswordActivity target;

  /**
   * Views that carry click listeners are kept so unbind can remove those listeners; the other
   * bound widgets need no such reference.
   */
  private View ivBackView;

  private View tvSentCodeView;

  private View btSubmitView;

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has processed the first one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LoginEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", LoginEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sent_code, "field 'tvSentCode' and method 'onClick'");
    target.tvSentCode = Utils.castView(view, R.id.tv_sent_code, "field 'tvSentCode'", TextView.class);
    tvSentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", LoginEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", LoginEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", LoginEditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views the first call
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSentCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btSubmit = null;
    target.llPassword = null;
    target.tvInfo = null;
    target.etName = null;
    target.llName = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSentCodeView.setOnClickListener(null);
    tvSentCodeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
