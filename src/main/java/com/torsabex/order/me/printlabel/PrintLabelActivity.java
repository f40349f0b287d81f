/*
 * Shows the store's price-label list and prints labels on a Bluetooth LE printer. Taps from the
 * adapter or the print-all dialog go to onPrintClick, which queues the label. Only for the first
 * queued label does it set up the BLE manager, ask to turn Bluetooth on and check location
 * permission before finding a printer. Once a printer is reached, whether already connected or
 * found by a filtered scan, the head of pendingLabels becomes currentBean, is logged through the
 * presenter, built into a command string and written. Only when that write completes or fails is
 * the label dropped and the next one sent. Bluetooth being refused, permission being denied, or
 * the scan or connection failing each clear the queue, so the next tap starts afresh.
 */
package com.torsabex.order.me.printlabel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.PrintLabelBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.base.BaseMvpActivity;
import app.util.DialogHelper;
import app.util.GlobalState;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PrintLabelActivity extends BaseMvpActivity<PrintLabelPresenter> implements PrintLabelView, PrintLabelAdapter.OnPrintClickListener {
    /**
     * Shared by reference with the adapter, so showLabels only has to add to it and notify for the
     * list to refresh.
     */
    private List<PrintLabelBean> labels = new ArrayList<>();
    private PrintLabelAdapter adapter;
    /**
     * Set from the connected device's name each time a printer is reached. A name without the
     * checked substring selects the SIZE/GAP command set in buildPrintData; a name with it selects
     * the set that opens with the "!" header.
     */
    private boolean isTsplPrinter = false;
    /**
     * The label that buildPrintData and sendLabel read; sendPrintData sets it to the queue head
     * before every send.
     */
    private PrintLabelBean currentBean;
    /**
     * Labels asked for and not sent yet. Taps made while the printer is being found wait here and
     * go out together once it is connected, so "print all" prints every label.
     */
    private final List<PrintLabelBean> pendingLabels = new ArrayList<>();
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;

    /**
     * Connects to the printer the scan reported. On success the command set is picked from the
     * device name and the queue starts draining; on failure every queued label is dropped and the
     * spinner is hidden.
     */
    private void connectPrinter(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                showToastMessage("打印机连接失败");
                pendingLabels.clear();
                hideLoading();
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                if (!device.getName().contains("HS-T81BX")) {
                    isTsplPrinter = true;
                } else {
                    isTsplPrinter = false;
                }
                // The queue is only read here; the write callbacks are what move it on.
                sendPrintData(device);
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * Builds one label as CRLF-terminated printer commands and encodes them in GBK for the Chinese
     * literals. If that charset is unavailable, a toast is shown and an empty array is returned.
     */
    private byte[] buildPrintData() {
        String command = "";
        if (isTsplPrinter) {
            command += "SIZE 50 mm,30 mm\r\n";
            command += "GAP 2 mm\r\n";
            command += "DENSITY 15\r\n";
            command += "CLS\r\n";
            command += "DIRECTION 0\r\n";
            // Text comes from currentBean, and the store code comes from the logged-in user's
            // login name; the unit field is printed with no value after it.
            command += "TEXT 0,50,\"TSS24.BF2\",0,1,2,\"" + currentBean.name + "\"\r\n";
            command += "TEXT 0,110,\"TSS24.BF2\",0,1,1,\"规格:1 * " + currentBean.qpc + "\"\r\n";
            command += "TEXT 180,110,\"TSS24.BF2\",0,1,1,\"单位:\"\r\n";
            command += "TEXT 0,144,\"TSS24.BF2\",0,1,1,\"编码:" + currentBean.code + "\"\r\n";
            command += "TEXT 180,144,\"TSS24.BF2\",0,1,1,\"门店编码:" + GlobalState.currentUser.loginName + "\"\r\n";
            command += "BARCODE 0,180,\"EAN13\",28,1,0,2,4,\"" + currentBean.barcode + "\"\r\n";
            command += "TEXT 220,180,\"TSS24.BF2\",0,2,2,\"" + currentBean.price + "\"\r\n";
            command += "TEXT 330,200,\"TSS24.BF2\",0,1,1,\"元\"\r\n";
            command += "PRINT 1\r\n";
        } else {
            command += "! 0 200 200 240 1\r\n";//设置标签打印参数
            command += "PW 384\r\n";//设置标签宽度
            command += "SETBOLD 1\r\n";
            command += "TEXT 32 0 25 55 " + currentBean.name + "\r\n";//设置文字字体大小，这里是名称
            command += "SETBOLD 0\r\n";
            command += "TEXT 16 0 25 100 " + "规格:1 * " + currentBean.qpc + "\r\n";//规格和单位
            command += "TEXT 16 0 250 100 " + "单位:" + "\r\n";
            command += "TEXT 16 0 25 140 " + "编码:" + currentBean.code + "\r\n";
            command += "TEXT 16 0 250 140 "+ "门店编码:" + GlobalState.currentUser.loginName + "\r\n";//打印编码及门店编码
            command += "BARCODE-TEXT 7 0 0\r\n";
            command += "BARCODE EAN13 1 1 28 25 175 " + currentBean.barcode + "\r\n";
            command += "BARCODE-TEXT OFF\r\n";
            command += "SETBOLD 1\r\n";
            // The price's x position moves left as it gains digits. For example, 9.5 starts at
            // 280, 25.5 at 260, and 120 or more at 240, while the trailing unit text stays at 350.
            if (currentBean.price < 10) {
                command += "TEXT 48 0 280 175 " + currentBean.price + "\r\n";//价格大于10时字向左移，
            } else if (currentBean.price < 100) {
                command += "TEXT 48 0 260 175 " + currentBean.price + "\r\n";//价格大于10时字向左移，
            } else {
                command += "TEXT 48 0 240 175 " + currentBean.price + "\r\n";//价格大于10时字向左移，
            }
            command += "SETBOLD 0\r\n";
            command += "TEXT 24 0 350 189 " + "元" + "\r\n";//打印价格单位“元”
            command += "DIRECTION 1\r\n";//打印方向
            command += "FROM\r\n";
            command += "PRINT\r\n";
        }

        byte[] bytes = new byte[0];
        try {
            bytes = command.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            showToastMessage("编码错误");
        }
        return bytes;
    }

    /**
     * Sends the head of the queue without removing it, so the same label stays at index 0 until
     * its write callback calls sendNextLabel. With an empty queue it does nothing, which ends the
     * run.
     */
    private void sendPrintData(BleDevice device) {
        if (!pendingLabels.isEmpty()) {
            currentBean = pendingLabels.get(0);
            sendLabel(device);
        }
    }

    /**
     * Drops the label that just finished, whether it succeeded or not, then sends the next one.
     * The empty check lets this run even after the queue has been cleared.
     */
    private void sendNextLabel(BleDevice device) {
        if (!pendingLabels.isEmpty()) {
            pendingLabels.remove(0);
        }
        sendPrintData(device);
    }

    private void sendLabel(final BleDevice device) {
        // Every label sent is logged to the server before its write starts, whatever the write's
        // outcome turns out to be.
        presenter.uploadPrintRecord(currentBean.code, currentBean.barcode, currentBean.type, currentBean.price);
        // Writes to the same service UUID that the scan filters on; progress comes back packet by
        // packet as current of total.
        BleManager.getInstance().write(device,
                "000018F0-0000-1000-8000-00805f9b34fb",
                "00002AF1-0000-1000-8000-00805f9b34fb", buildPrintData(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // hideLoading touches views, so it is posted to the UI thread. It runs on
                        // the first success call without checking current against total. The next
                        // label is sent only once the last packet of this one is written.
                        final boolean done = current == total;
                        PrintLabelActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (done) {
                                    sendNextLabel(device);
                                }
                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write still advances the queue, so one bad label does not hold
                        // back the rest.
                        PrintLabelActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                sendNextLabel(device);
                            }
                        });
                    }
                });
    }

    /**
     * Request code 3 links this method to the permission request below, so EasyPermissions calls
     * it again once location is granted.
     */
    @AfterPermissionGranted(3)
    private void checkPermissionsAndPrint() {
        String[] perms = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        };
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "连接打印机需要定位权限", 3, perms);
        } else {
            // With no device connected it configures a scan and starts it. Otherwise it reuses the
            // first connected device, whose name picks the command set just as in
            // onConnectSuccess.
            if (BleManager.getInstance().getAllConnectedDevice().size() == 0) {
                startScan();
                scanForPrinters();
            } else {
                if (!(BleManager.getInstance().getAllConnectedDevice().get(0).getName().contains("HS-T81BX"))) {
                    isTsplPrinter = true;
                } else {
                    isTsplPrinter = false;
                }
                sendPrintData(BleManager.getInstance().getAllConnectedDevice().get(0));
            }
        }
    }

    /**
     * Limits scans to devices advertising the printer service and stops each scan after 5000 ms.
     * It has to run before scanForPrinters, because the rule only applies to scans started
     * afterwards.
     */
    private void startScan() {
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{UUID.fromString("000018F0-0000-1000-8000-00805f9b34fb")})
                .setScanTimeOut(5000L)
                .build();

        BleManager.getInstance().initScanRule(scanRule);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PrintLabelActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onPrintClick(PrintLabelBean bean) {
        // This value is replaced by the queue head once sending begins.
        this.currentBean = bean;
        pendingLabels.add(bean);
        // A print already on its way (the printer being found) takes this label along.
        if (pendingLabels.size() > 1) {
            return;
        }
        // A null context marks BleManager as not yet initialized, so setup happens once, on
        // the first tap.
        if (BleManager.getInstance().getContext() == null) {
            BleManager.getInstance().init(getApplication());
            BleManager.getInstance()
                    .enableLog(true)
                    .setReConnectCount(1, 5000L)
                    .setOperateTimeout(5000L)
                    .setConnectOverTime(5000);
        }
        // If Bluetooth is missing or off, the system enable prompt is shown under request code 1
        // and the flow resumes in onActivityResult; otherwise it goes straight to the permission
        // check.
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        } else {
            checkPermissionsAndPrint();
        }
    }

    /**
     * onScanning connects to the first matching device it sees and cancels the scan at once, so
     * the connection goes to whichever printer answers first.
     */
    private void scanForPrinters() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice device) {
                connectPrinter(device);
                BleManager.getInstance().cancelScan();
            }

            @Override
            public void onScanStarted(boolean success) {
                // The spinner shown here is hidden by a connect failure, an empty scan result, or
                // a write callback.
                if (success) {
                    showLoading();
                } else {
                    pendingLabels.clear();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> bleDevices) {
                // Only an empty result is handled here; when a device was found, onScanning has
                // already started the connection.
                if (bleDevices.size() == 0) {
                    showToast("按下打印机电源键，检查是否开机");
                    pendingLabels.clear();
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected PrintLabelPresenter createPresenter() {
        return new PrintLabelPresenter(this);
    }

    @Override
    public void showLabels(List<PrintLabelBean> labels) {
        // Appends to the shared list rather than replacing its contents.
        this.labels.addAll(labels);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled Bluetooth request stops the flow. Any other result, including other
        // request codes, goes on to the permission check.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            showToastMessage("请允许开启蓝牙");
            pendingLabels.clear();
        } else {
            checkPermissionsAndPrint();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_all_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_print:
                // Confirming queues every label in list order. The first call starts the printer
                // setup; the rest are only added to pendingLabels because the queue is no longer
                // empty.
                DialogHelper.showConfirmDialog(this, "确认打印", "确认打印所有价签", new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        for (PrintLabelBean bean : labels) {
                            onPrintClick(bean);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printlabel);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("价签打印提醒");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets this same list instance and this activity as its click listener.
        // Loading starts only after the adapter is attached, so showLabels has something to
        // notify.
        adapter = new PrintLabelAdapter(labels, this);
        swipeTarget.setAdapter(adapter);
        presenter.loadLabels();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can run the @AfterPermissionGranted(3) method once permission is
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // If permission is still missing after the dialog, the print is abandoned and the queue is
        // cleared.
        if (requestCode == 3 && !EasyPermissions.hasPermissions(this, permissions)) {
            pendingLabels.clear();
        }
    }
}
