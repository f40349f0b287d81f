/*
 * Pays the amount of a PaymentBean from a chosen bank card, confirmed with an SMS code. onCreate
 * reads the bean from the launch intent and shows its endtotal. A bank picked in BankListActivity
 * arrives through onActivityResult and enables the send-code button. Send-code and submit go
 * through RechargePresenter, which answers on the RechargeView methods. Those answers are
 * startCountDown or resetSendCodeButton for the code, and onPaymentPending for the payment.
 * onPaymentPending closes the screen after a 20-second wait, and onDestroy cancels any timer or
 * delayed close still queued.
 */
package com.torsabex.order.me.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.RefreshEvent;
import app.util.RxBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.BankListBean;
import com.torsabex.order.bean.PaymentBean;
import com.torsabex.order.me.banklist.BankListActivity;
import com.torsabex.order.view.LoginEditText;

public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeView {

    /**
     * Extra key shared by start and onCreate; the bean travels as a Serializable extra and is read
     * back with getSerializableExtra.
     */
    private static final String KEY_PAYMENT_BEAN = "bean";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.et_code)
    LoginEditText etCode;
    @BindView(R.id.tv_sent_code)
    TextView tvSentCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.bt_select_bank)
    Button btSelectBank;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_bank_money)
    TextView tvBankMoney;
    @BindView(R.id.tv_bank_phone)
    TextView tvBankPhone;

    /**
     * Stays null until onActivityResult receives a bank; the send-code and submit paths both read
     * its id.
     */
    private BankListBean selectedBank;
    /**
     * Replaced on every startCountDown call, so onDestroy cancels only the most recent timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read once in onCreate. Its endtotal feeds both the amount shown and the cent string sent to
     * the presenter, and its jsdnum goes with the submit call.
     */
    private PaymentBean payment;
    private boolean counting;
    /**
     * Kept so onDestroy can remove the delayed close from tvBankPhone's queue; otherwise finish
     * and the RefreshEvent post could run after the screen is gone.
     */
    private Runnable pendingPaymentRunnable;

    /**
     * The PaymentBean must be present, because onCreate dereferences it at once.
     */
    public static void start(Activity activity, PaymentBean paymentBean) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra(KEY_PAYMENT_BEAN, paymentBean);
        activity.startActivity(intent);
    }

    @Override protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored and data is never read, so a pick returning
        // with no data does nothing.
        if (requestCode == 1 && resultCode == 1) {
            selectedBank = (BankListBean) data.getSerializableExtra("bank");
            tvBankCode.setText(Html.fromHtml("银行卡号：<b><font color = '#666666'> " + selectedBank.cardno + "</font></b>"));
            tvBankPhone.setText(Html.fromHtml("银行手机：<b><font color = '#666666'> " + selectedBank.phone + "</font></b>"));
            // Send-code is enabled here once a bank exists, so its click has a selectedBank id to
            // send.
            tvSentCode.setEnabled(true);
        }
    }

    @OnClick({
        R.id.iv_back,
        R.id.tv_sent_code,
        R.id.bt_submit,
        R.id.bt_select_bank
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sent_code:
                // The amount is sent in cents as a string, rounded to the nearest cent: an endtotal of
                // 12.5 gives "1250".
                presenter.sendCode(selectedBank.id, Math.round(payment.endtotal * 100.0) + "");
                // The button stays disabled until the presenter answers with startCountDown on
                // success or resetSendCodeButton on failure.
                tvSentCode.setText(getString(R.string.is_sending));
                tvSentCode.setEnabled(false);
                break;
            case R.id.bt_submit:
                String code = etCode.getText().toString();
                // Sends the same cent string as send-code, plus the bill number and the typed
                // code; whether submit is enabled comes from SubmitEnableWatcher.
                presenter.submitRecharge(selectedBank.id, Math.round(payment.endtotal * 100.0) + "", payment.jsdnum, code);
                break;
            case R.id.bt_select_bank:
                BankListActivity.start(this);
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The extra must be present, since the next line reads endtotal straight away.
        payment = (PaymentBean) getIntent().getSerializableExtra(KEY_PAYMENT_BEAN);

        tvBankMoney.setText(Html.fromHtml("充值金额：<b><font color = '#666666'> " + payment.endtotal + "</font></b>"));

        ivBack.setVisibility(View.VISIBLE);
        // Ties submit's enabled state to the code field's contents.
        etCode.addTextChangedListener(new SubmitEnableWatcher());
        tvToolTitle.setText("缴款");

    }

    @Override protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Removing the runnable stops a pending payment from finishing the screen or posting
        // RefreshEvent after destruction.
        if (pendingPaymentRunnable != null) tvBankPhone.removeCallbacks(pendingPaymentRunnable);
        super.onDestroy();
    }

    @Override public void resetSendCodeButton() {
        tvSentCode.setText("发送验证码");
        tvSentCode.setEnabled(true);
    }

    @Override public void startCountDown() {
        etCode.requestFocus();
        // Runs 60 s with 1 s ticks. A tick at 59400 ms left shows "59s" through integer division,
        // and onFinish restores the send-code label and enables it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override public void onTick(long l) {
                tvSentCode.setText(l / 1000 + "s后重新发送");
                // Disabled again on every tick, so the button cannot be re-enabled while the timer
                // is running.
                tvSentCode.setEnabled(false);
            }

            @Override public void onFinish() {
                tvSentCode.setText("发送验证码");
                tvSentCode.setEnabled(true);
                counting = false;
            }
        };
        countDownTimer.start();
    }

    @Override public void onPaymentSuccess() {

    }

    /**
     * The confirm request was accepted. After 20 seconds behind a blocking dialog, this posts
     * RefreshEvent and closes the screen.
     */
    @Override public void onPaymentPending() {
        showBlockingLoadingDialog(R.string.loading_bank);
        // Posted on tvBankPhone's handler and stored in the same expression, so onDestroy can
        // cancel it.
        tvBankPhone.postDelayed(pendingPaymentRunnable = new Runnable() {
            @Override public void run() {
                hideProgressDialog();
                RxBus.getDefault().post(new RefreshEvent());
                finish();
            }
        }, 20000);
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    private class SubmitEnableWatcher implements TextWatcher {

        @Override public void afterTextChanged(Editable editable) {
        }

        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Re-evaluated only when the code text changes, reading the field and selectedBank at
            // that moment. Empty text or no bank disables submit.
            boolean disable = TextUtils.isEmpty(etCode.getText().toString()) || selectedBank == null;
            btSubmit.setEnabled(!disable);
        }
    }
}
