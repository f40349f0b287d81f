package com.torsabex.order.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bind.ButterKnifeUtils;
import bind.ClickListener;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;
import com.torsabex.order.view.LoginEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtLogin;

  private View viewIvRememberPwd;

  private View viewTvForgetPwd;

  private View viewTvRememberPwd;

  private View viewTvService;

  private View viewTvSecret;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", LoginEditText.class);
    target.etPassword = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", LoginEditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = ButterKnifeUtils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onClick'");
    target.ivRememberPwd = ButterKnifeUtils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", CheckableImageView.class);
    viewIvRememberPwd = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = ButterKnifeUtils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_remember_pwd, "field 'tvRememberPwd' and method 'onClick'");
    target.tvRememberPwd = ButterKnifeUtils.castView(view, R.id.tv_remember_pwd, "field 'tvRememberPwd'", TextView.class);
    viewTvRememberPwd = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAppVersion = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewTvService = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    viewTvSecret = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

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
