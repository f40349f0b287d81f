/*
 * Login screen that collects a user name and password, checks consent and runtime permissions, and
 * passes the trimmed credentials plus a device id to LoginPresenter. onCreate starts an AMap
 * location request, and its listener stores each successful fix in location. validateUser later
 * measures that fix against the store position carried in UserBean. The presenter answers through
 * goToMain, goToStoreSelect or goToAuditPending, and each of these first saves the form through
 * saveLoginInfo. Consent is a stored boolean that gates login and the forgot-password flow, and
 * only the agreement dialog sets it.
 */
package com.torsabex.order.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.util.PriceFormatter;
import util.SpHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.torsabex.order.MainActivity;
import com.torsabex.order.R;
import com.torsabex.order.bean.UserBean;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.view.CheckableImageView;
import com.torsabex.order.view.LoginEditText;

import log.LogUtil;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_name) LoginEditText etName;
    @BindView(R.id.et_password) LoginEditText etPassword;
    @BindView(R.id.bt_login) Button btLogin;

    @BindView(R.id.iv_remember_pwd) CheckableImageView ivRememberPwd;
    @BindView(R.id.tv_forget_pwd) TextView tvForgetPwd;
    @BindView(R.id.tv_remember_pwd) TextView tvRememberPwd;

    @BindView(R.id.tv_app_version) TextView tvAppVersion;

    /**
     * All three must be held before login or location start goes ahead; otherwise the whole set is
     * requested again.
     */
    private String[] permissions = new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};
    //定位服务类。此类提供单次定位、持续定位、地理围栏、最后位置相关功能
    public AMapLocationClient locationClient = null;
    //经纬度
    public DPoint location = null;
    //监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only a fix with error code 0 replaces location, so a failed fix keeps the
                // previous value, which stays null until the first success.
                if (aMapLocation.getErrorCode() == 0) {
                    location = new DPoint(aMapLocation.getLatitude(),aMapLocation
                            .getLongitude());
                } else {
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    //定位参数设置
    public AMapLocationClientOption locationOption = null;

    /**
     * Called by the presenter for a plain successful login; it saves the form before opening
     * MainActivity.
     */
    @Override
    public void goToMain() {
        saveLoginInfo();
        MainActivity.startWithPush(this,false);
    }

    /**
     * Mode "1" makes PasswordActivity show an info panel and submit through changePassword; "2"
     * below does the same with other text.
     */
    @Override
    public void goToStoreSelect() {
        saveLoginInfo();
        PasswordActivity.start(this,"1");
    }

    @Override
    public void goToAuditPending() {
        saveLoginInfo();
        PasswordActivity.start(this,"2");
    }

    /**
     * The distance check applies only when zhiying is set and distance, latitude and longitude are
     * all positive; any other user passes. The store point is converted from the BAIDU coordinate
     * type and compared with location in metres. With distance 200, a gap of 150 returns true,
     * while a gap of 250 shows a toast and returns false. If conversion or measuring throws, a
     * toast is shown and true is returned.
     */
    @Override
    public boolean validateUser(UserBean user) {
        if (user.zhiying && user.distance > 0 && user.latitude > 0 && user.longitude > 0){
            CoordinateConverter converter  = new CoordinateConverter(getApplicationContext());
            converter.from(CoordinateConverter. CoordType.BAIDU);
            try {
                //将百度地图经纬度转换为高德地图经纬度
                converter.coord(new DPoint(user.latitude,user.longitude));
                DPoint desLocation1 = new DPoint(converter.convert().getLatitude(),converter.convert().getLongitude());
                float distance = CoordinateConverter.calculateLineDistance(location,desLocation1);
                LogUtil.debug(distance+"米  距离=================");
                if (distance <= user.distance){//在范围内
                    return true;
                }else{
                    showToastMessage("请在门店内登录");
                }
                return false;
            } catch (Exception e) {
                showToastMessage("门店位置错误");
                return true;
            }
        }else {
            return true;
        }
    }

    /**
     * One instance is attached to each field, and both fields are re-read on any edit, so the
     * button is enabled only while neither field is empty.
     */
    private class LoginTextWatcher implements TextWatcher {

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
                btLogin.setEnabled(true);
            } else {
                btLogin.setEnabled(false);
            }
        }

        @Override public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Login and forgot-password run only once consent is stored; without it the agreement dialog
     * opens instead and the user must tap again. The two policy links open without consent, and
     * the remember text and icon toggle the same checkbox.
     */
    @OnClick({R.id.bt_login, R.id.tv_forget_pwd, R.id.tv_service, R.id.tv_secret, R.id.tv_remember_pwd, R.id.iv_remember_pwd})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_login) {
            if (isServiceAgreed()) login();
            else showAgreementDialog();
        } else if (id == R.id.tv_forget_pwd) {
            if (isServiceAgreed()) PasswordActivity.start(this, "4");
            else showAgreementDialog();
        }else if (id == R.id.tv_service){
            NoticeDetailActivity.startWithUrl(this, "http://portal.example:9880/manage/PrivacyPolicy/service.html",true);
        }else if (id == R.id.tv_secret){
            NoticeDetailActivity.startWithUrl(this, "http://portal.example:9880/manage/PrivacyPolicy/PrivacyPolicy.html",true);
        }else if (id == R.id.tv_remember_pwd || id == R.id.iv_remember_pwd) {
            ivRememberPwd.toggle();
        }
    }

    private boolean isServiceAgreed() {
        return SpHelper.getBoolean(this, "SP_SERVICE_KEY", false);
    }

    /**
     * Builds the consent dialog from dialog_service with its own policy links. Only the positive
     * button stores consent, and the negative button just dismisses, so the dialog comes back on
     * the next gated action or launch.
     */
    private void showAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("服务协议和隐私政策");
        final View serviceView = LayoutInflater.from(this).inflate(R.layout.dialog_service, null, false);
        final TextView tvServiceAgreement = serviceView.findViewById(R.id.tv_service);
        tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDetailActivity.startWithUrl(LoginActivity.this,"http://portal.example:9880/manage/PrivacyPolicy/service.html",true);
            }
        });
        final TextView tvSecret = serviceView.findViewById(R.id.tv_secret);
        tvSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDetailActivity.startWithUrl(LoginActivity.this,"http://portal.example:9880/manage/PrivacyPolicy/PrivacyPolicy.html",true);
            }
        });
        builder.setView(serviceView);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               SpHelper.putBoolean(LoginActivity.this,"SP_SERVICE_KEY",true);
            }
        }).setNegativeButton("暂不使用", null);
        AlertDialog noticeDialog = builder.create();
        noticeDialog.show();
    }

    /**
     * The user name is always stored trimmed. With the box checked, the trimmed password is stored
     * as Base64 of its bytes, with NO_WRAP keeping line breaks out; unchecked, an empty string
     * overwrites any earlier value.
     */
    private void saveLoginInfo() {
        String password;
        if (ivRememberPwd.isChecked()) {
            SpHelper.putBoolean(this, "rememberPwd", true);
            byte[] result = etPassword.getText().toString().trim().getBytes();
            password  = Base64.encodeToString(result, Base64.NO_WRAP);
        } else {
            SpHelper.putBoolean(this, "rememberPwd", false);
            password = "";
        }
        SpHelper.putString(this, "pwd", password);
        SpHelper.putString(this, "username", etName.getText().toString().trim());
    }

    /**
     * EasyPermissions calls this again when request code 2 is fully granted. Without the
     * permissions it only asks; with them it applies locationOption and stops the client before
     * starting it, so a running request is replaced.
     */
    @AfterPermissionGranted(2)
    private void startLocation(){
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (locationClient != null) {
                locationClient.setLocationOption(locationOption);
                locationClient.stopLocation();
                // 开始定位
                locationClient.startLocation();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_login_tip), 2, permissions);
        }
    }

    /**
     * Request code 3 ties a later grant back here, so a tap that raised the permission prompt
     * carries on with login once every permission is granted.
     */
    @AfterPermissionGranted(3)
    private void login() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            presenter.login(etName.getText().toString().trim(), etPassword.getText().toString().trim(), PriceFormatter.getDeviceId(this));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_login_tip), 3, permissions);
        }
    }

    /**
     * This forwarding is what lets EasyPermissions call the method annotated with the matching
     * request code, 2 or 3.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * CLEAR_TASK with NEW_TASK drops every activity in the current task, so back cannot return to
     * the screen that called this.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        startLocation();

        tvAppVersion.setText("version 4.5.9.102");
        etName.addTextChangedListener(new LoginTextWatcher());
        etPassword.addTextChangedListener(new LoginTextWatcher());
        // The keyboard's done action goes through the same consent gate as the login button;
        // returning false leaves other actions to default handling.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isServiceAgreed()) login();
                    else showAgreementDialog();
                    return true;
                }
                return false;
            }
        });
        final String username = SpHelper.getString(this, "username");
        final String password = SpHelper.getString(this, "pwd");
        // Defaults to true, so the box starts checked when nothing has been saved.
        boolean rememberPwd = SpHelper.getBoolean(this, "rememberPwd", true);
        ivRememberPwd.setChecked(rememberPwd);
        // With a saved name, focus moves to the password, and the keyboard is opened 300 ms later
        // through a posted runnable rather than straight away inside onCreate.
        if (!TextUtils.isEmpty(username)) {
            etName.setText(username);
            etPassword.requestFocus();
            etPassword.postDelayed(new Runnable() {
                @Override public void run() {
                    PriceFormatter.showKeyboard(LoginActivity.this, etPassword);
                }
            }, 300);
        }
        if (!TextUtils.isEmpty(password)) {
        }
        if (!isServiceAgreed()) showAgreementDialog();
    }

    /**
     * The client is stopped and released before super.onDestroy, and the field is nulled so the
     * null check in startLocation skips it.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
