/*
 * Runs a camera QR scanner and sends the first decoded text to one of two places, chosen when the
 * screen is opened. start and startWithReback put a boolean extra that onCreate reads into reback.
 * onScanQRCodeSuccess vibrates, then either posts a CodeBean carrying the text on RxBus or opens
 * SearchResultActivity, and finishes in both cases. The lifecycle callbacks come in pairs around
 * the scanner view: the camera runs from onStart to onStop, and spotting runs from onResume to
 * onPause.
 */
package com.torsabex.order.home.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;
import com.torsabex.order.home.searchresult.SearchResultActivity;

import app.model.CodeBean;

import app.util.RxBus;

/**
 * Screen that takes the text passed to onScanQRCodeSuccess and either posts it on RxBus or opens
 * search results, then closes.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.zxingview) ZXingView zxingview;

    /**
     * Set once in onCreate from the isReback extra. When true, scan results go back over RxBus
     * instead of opening search results.
     */
    private boolean reback;

    public static void start(Context context) {
        startWithReback(context, false);
    }

    public static void startWithReback(Context context, boolean reback) {
        Intent intent = new Intent(context, ScanActivity.class);
        // This key must match the one read in onCreate. A missing extra reads as false, which is
        // what start relies on.
        intent.putExtra("isReback", reback);
        context.startActivity(intent);
    }

    // 扫描的震动反馈
    private void vibrateOnScan() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String data) {
        vibrateOnScan();
        if (reback) {
            RxBus.getDefault().post(new CodeBean(data));
        } else {
            SearchResultActivity.start(this, data);
        }
        // Finishing after either branch means each launch handles one scan, and the scanner is
        // never restarted for a second code.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToastResource(R.string.camera_error);
    }

    @OnClick(R.id.iv_back) public void onClick() {
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        zxingview.setDelegate(this);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.scan));
        reback = getIntent().getBooleanExtra("isReback", false);
    }

    @Override protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override protected void onPause() {
        zxingview.stopSpot();
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        // Spotting needs the camera that onStart already started, and onStart always runs before
        // onResume.
        zxingview.startSpotAndShowRect();
    }

    @Override protected void onStart() {
        super.onStart();
        zxingview.startCamera();
    }

    @Override protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }
}
