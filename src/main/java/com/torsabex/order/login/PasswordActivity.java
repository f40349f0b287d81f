/*
 * Runs several phone-verification flows chosen by the "code" extra. Modes "1" and "2" hide the
 * password and name rows and submit through changePassword; "3" and "4" collect a new password and
 * submit through resetPassword. onCreate stores the mode in code, which both text watchers and
 * onClick read, so it must be set before any text change reaches them. Sending a code goes through
 * the presenter, and its onCodeSent callback starts a 60-second countdown that keeps the send
 * button disabled.
 */
package com.torsabex.order.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.util.GlobalState;
import app.util.PriceFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.MainActivity;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

import java.util.regex.Pattern;

public class PasswordActivity extends BaseMvpActivity<PasswordPresenter> implements PasswordView {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.tv_info) TextView tvInfo;

    @BindView(R.id.ll_password) LinearLayout llPassword;
    @BindView(R.id.ll_name) LinearLayout llName;
    @BindView(R.id.et_phone) LoginEditText etPhone;
    @BindView(R.id.et_code) LoginEditText etCode;
    @BindView(R.id.tv_sent_code) TextView tvSentCode;

    @BindView(R.id.et_password) LoginEditText etPassword;
    @BindView(R.id.et_confirm_password) LoginEditText etConfirmPassword;
    @BindView(R.id.et_name) LoginEditText etName;

    @BindView(R.id.bt_submit) Button btSubmit;

    /**
     * Created in onCodeSent and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;


    /**
     * Modes "1" to "4" are handled explicitly; any other value gets the forgot-password layout.
     */
    private String code;
    /**
     * True while the countdown runs; SentCodeTextWatcher then leaves the send button alone, so
     * typing cannot re-enable it early.
     */
    private boolean codeSending = false;

    /**
     * Clears the task before opening MainActivity, so back cannot return to login or to this
     * screen.
     */
    @Override
    public void onPasswordChanged() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPasswordReset() {
        LoginActivity.start(this);
    }

    /**
     * In mode "4" both phone and name must be non-empty; in every other mode a non-empty phone is
     * enough. A phone with an empty name therefore keeps the button disabled in mode "4" but
     * enables it in mode "3".
     */
    private class SentCodeTextWatcher implements TextWatcher {

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isReset = code.contentEquals("4");
            boolean isPhoneEmpty = TextUtils.isEmpty(etPhone.getText().toString());
            boolean isNotBothFilled = TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etName.getText().toString());
            // Returns before any change, so the disabled state set by the countdown stands while
            // it runs.
            if (codeSending) return;
            if ((!isReset && !isPhoneEmpty) || (isReset && !isNotBothFilled)) {
                tvSentCode.setEnabled(true);
            } else {
                tvSentCode.setEnabled(false);
            }
        }

        @Override public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks; at 59800 ms left the label shows 59, because the
     * division truncates. onFinish restores the label and clears codeSending.
     */
    @Override
    public void onCodeSent() {
        etCode.requestFocus();
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                tvSentCode.setText(String.valueOf(millisUntilFinished / 1000) + "s后重新发送");
                tvSentCode.setEnabled(false);
            }

            @Override public void onFinish() {
                tvSentCode.setText("发送验证码");
                tvSentCode.setEnabled(true);
                codeSending = false;
            }
        }.start();
        codeSending = true;
    }

    /**
     * Undoes the sending label set in onClick so the user can retry; codeSending is untouched
     * because no countdown started.
     */
    @Override
    public void onCodeFailed() {
        tvSentCode.setText("发送验证码");
        tvSentCode.setEnabled(true);
    }

    /**
     * In modes "3" and "4" all five fields must be filled; in other modes only phone and code are
     * checked. An instance sits on each of the five fields, so any edit re-evaluates the whole
     * set.
     */
    private class SubmitTextWatcher implements TextWatcher {

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isChangePassword = code.contentEquals("4") || code.contentEquals("3");
            boolean isNotBothFilled = TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString());
            boolean isNotAllFilled = TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())
                    || TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etConfirmPassword.getText().toString()) || TextUtils.isEmpty(etName.getText().toString());

            if ((!isChangePassword && !isNotBothFilled) || (isChangePassword && !isNotAllFilled)) {
                btSubmit.setEnabled(true);
            } else {
                btSubmit.setEnabled(false);
            }
        }

        @Override public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Hides tvInfo and shows or hides the name row as given, leaving the password rows visible.
     */
    private void setupHeader(String title, int visiblity) {
        tvToolTitle.setText(title);
        tvInfo.setVisibility(View.INVISIBLE);
        llName.setVisibility(visiblity);
    }

    /**
     * Hides the password and name rows and shows the explanatory text, leaving phone and code for
     * changePassword.
     */
    private void showInfoPanel(String title, String info) {
        llPassword.setVisibility(View.GONE);
        llName.setVisibility(View.GONE);
        tvToolTitle.setText(title);
        tvInfo.setText(info);
    }

    /**
     * Submit in modes "3" and "4" first needs the two passwords to match exactly, untrimmed,
     * before resetPassword. Other modes send phone, device id, captcha and the mode itself to
     * changePassword.
     */
    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.tv_sent_code}) public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.bt_submit) {
            String phone = etPhone.getText().toString();
            String name = etName.getText().toString();
            String captcha = etCode.getText().toString();
            if (code.contentEquals("3") || code.contentEquals("4")) {
                String pwd = etPassword.getText().toString();
                String confirmPwd = etConfirmPassword.getText().toString();
                if (pwd.contentEquals(confirmPwd)) {
                    presenter.resetPassword(name, phone, captcha, pwd);
                } else {
                    showToastResource(R.string.password_error);
                }
            } else {
                presenter.changePassword(phone, PriceFormatter.getDeviceId(this), captcha, code);
            }
        } else if (id == R.id.tv_sent_code) {
            String phone = etPhone.getText().toString();
            String name = etName.getText().toString();
            // Accepts exactly 11 digits starting with 1. "1" followed by ten digits passes, while
            // a ten-digit number fails and shows phone_error.
            Pattern p = Pattern.compile("^1[0-9][0-9]\\d{8}$");
            boolean success = p.matcher(phone).matches();
            if (success) {
                presenter.sendCode(name, phone, code);
                // Disabled at once so the request cannot be sent again; onCodeSent or onCodeFailed
                // later sets the label and state.
                tvSentCode.setText(getString(R.string.is_sending));
                tvSentCode.setEnabled(false);
            } else {
                showToastResource(R.string.phone_error);
            }
        }
    }

    @Override protected PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    /**
     * No task flags here, so the calling screen stays underneath and iv_back returns to it.
     */
    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, PasswordActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ivBack.setVisibility(View.VISIBLE);
        etPhone.addTextChangedListener(new SubmitTextWatcher());
        etCode.addTextChangedListener(new SubmitTextWatcher());
        etPassword.addTextChangedListener(new SubmitTextWatcher());
        etConfirmPassword.addTextChangedListener(new SubmitTextWatcher());
        etName.addTextChangedListener(new SubmitTextWatcher());
        etPhone.addTextChangedListener(new SentCodeTextWatcher());
        etName.addTextChangedListener(new SentCodeTextWatcher());

        // Set after the watchers are attached but before the switch calls setText, which fires
        // those watchers, and they read code.
        code = getIntent().getStringExtra("code");
        switch (code) {
            // With a phone on record it is filled in and locked; the panel is the same either way.
            case "1":
                etName.setText(GlobalState.currentUser.loginName);
                if (TextUtils.isEmpty(GlobalState.currentUser.phone)) {
                    showInfoPanel(getString(R.string.need_phone), getString(R.string.pwd_info_bind));
                } else {
                    etPhone.setText(GlobalState.currentUser.phone);
                    etPhone.setEnabled(false);
                    showInfoPanel(getString(R.string.need_phone), getString(R.string.pwd_info_bind));
                }
                break;
            case "2":
                etName.setText(GlobalState.currentUser.loginName);
                etPhone.setText(GlobalState.currentUser.phone);
                etPhone.setEnabled(false);
                showInfoPanel(getString(R.string.change_device), getString(R.string.pwd_info_change));
                break;
            // The name row is hidden, but its text still counts toward SubmitTextWatcher's
            // all-filled check.
            case "3":
                setupHeader(getString(R.string.modify_password), View.GONE);
                etPhone.setText(GlobalState.currentUser.phone);
                etPhone.setEnabled(false);
                etName.setText(GlobalState.currentUser.loginName);
                etCode.requestFocus();
                break;
            case "4":
                setupHeader(getString(R.string.forget_password), View.VISIBLE);
                break;
            default:
                setupHeader(getString(R.string.forget_password), View.VISIBLE);
                break;
        }
    }

    /**
     * A running timer would keep calling onTick on this destroyed activity's views, so it is
     * cancelled first; it is null if no code was sent.
     */
    @Override protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
