/*
 * Butter Knife binding for RechargeActivity. The constructor finds each required view in source,
 * casts it, and stores it in the activity's fields. Four clickable views get a
 * DebouncingOnClickListener that forwards the click to the activity's single onClick, which
 * switches on the view id. Those four views are also kept here, so unbind can detach their
 * listeners after it nulls the activity's fields. unbind may run once; a second call throws.
 */
package com.torsabex.order.me.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private RechargeActivity target;

  /**
   * The clickable views are held here so unbind can clear their listeners even after the
   * activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvSentCode;

  private View viewBtSubmit;

  private View viewBtSelectBank;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Butter Knife throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so one tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", LoginEditText.class);
    // Send-code's enabled state is managed by the activity; a disabled view does not deliver
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_sent_code, "field 'tvSentCode' and method 'onClick'");
    target.tvSentCode = Utils.castView(view, R.id.tv_sent_code, "field 'tvSentCode'", TextView.class);
    viewTvSentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_bank, "field 'btSelectBank' and method 'onClick'");
    target.btSelectBank = Utils.castView(view, R.id.bt_select_bank, "field 'btSelectBank'", Button.class);
    viewBtSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three info labels are only written by the activity, so they need no listener.
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvBankMoney = Utils.findRequiredViewAsType(source, R.id.tv_bank_money, "field 'tvBankMoney'", TextView.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first and the fields cleared afterwards.
    RechargeActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.etCode = null;
    target.tvSentCode = null;
    target.btSubmit = null;
    target.btSelectBank = null;
    target.tvBankCode = null;
    target.tvBankMoney = null;
    target.tvBankPhone = null;

    // Listeners are detached so the views no longer reference the activity's onClick.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSentCode.setOnClickListener(null);
    viewTvSentCode = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewBtSelectBank.setOnClickListener(null);
    viewBtSelectBank = null;
  }
}
