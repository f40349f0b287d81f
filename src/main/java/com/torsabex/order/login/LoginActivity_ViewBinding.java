/*
 * Connects LoginActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and attaches a
 * debouncing listener that forwards to target.onClick. unbind then clears the fields and listeners
 * and may run only once. It keeps its own references to the six clickable views, because
 * tv_service and tv_secret have no activity field to reach them through.
 */
package com.torsabex.order.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;
import com.torsabex.order.view.LoginEditText;

/**
 * A null target marks the bindings as cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtLogin;

  private View viewIvRememberPwd;

  private View viewTvForgetPwd;

  private View viewTvRememberPwd;

  private View viewTvService;

  private View viewTvSecret;

  /**
   * Each find call throws if the id is missing from source and names the field or method in its
   * message, so a layout without one of these ids fails here rather than later as a null field.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", LoginEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", LoginEditText.class);
    // One lookup serves both the btLogin field and the click binding, and castView checks the type
    // against the field.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so each burst reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onClick'");
    target.ivRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", CheckableImageView.class);
    viewIvRememberPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember_pwd, "field 'tvRememberPwd' and method 'onClick'");
    target.tvRememberPwd = Utils.castView(view, R.id.tv_remember_pwd, "field 'tvRememberPwd'", TextView.class);
    viewTvRememberPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // tv_service gets only a click binding, so this stored reference exists just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    viewTvSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is cleared first so that a second call throws. Then each field is nulled and each
   * stored view loses its listener, which would otherwise keep a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.btLogin = null;
    target.ivRememberPwd = null;
    target.tvForgetPwd = null;
    target.tvRememberPwd = null;
    target.tvAppVersion = null;

    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewIvRememberPwd.setOnClickListener(null);
    viewIvRememberPwd = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvRememberPwd.setOnClickListener(null);
    viewTvRememberPwd = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvSecret.setOnClickListener(null);
    viewTvSecret = null;
  }
}
