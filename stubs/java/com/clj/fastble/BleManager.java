// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * BLE scan, connect and write, against one virtual label printer in place of the radio: while
 * the device's Bluetooth adapter is on, a scan finds the printer (named by the system property
 * fastble.printerName, default "HS-T81BX"; it offers service 18F0 with write characteristic
 * 2AF1), connecting to it succeeds, and a write to that characteristic succeeds in 20-byte
 * packets. Each write's bytes are kept for getWritten(). Callbacks come posted on the main thread.
 */
public class BleManager {
    private static final String TAG = "BleManager";
    private static final UUID PRINTER_SERVICE = UUID.fromString("000018F0-0000-1000-8000-00805f9b34fb");
    private static final UUID PRINTER_WRITE = UUID.fromString("00002AF1-0000-1000-8000-00805f9b34fb");
    private static final String PRINTER_MAC = "DC:0D:30:00:18:F0";
    private static final int PACKET_SIZE = 20;
    private static BleManager instance;

    private Application context;
    private boolean log;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final List<BleDevice> connected = new ArrayList<>();
    private final List<byte[]> written = new ArrayList<>();
    private final List<BleDevice> scanResults = new ArrayList<>();
    private BleScanCallback scanCallback;
    private Handler scanHandler;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** Kept for the library's API; the virtual printer never drops a connection. */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    /** Kept for the library's API; connecting to the virtual printer never times out. */
    public BleManager setConnectOverTime(long timeMillis) {
        return this;
    }

    /** Kept for the library's API; writes to the virtual printer never time out. */
    public BleManager setOperateTimeout(long timeMillis) {
        return this;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private boolean bluetoothOn() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        if (scanCallback != null || !bluetoothOn()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanStarted(false);
                }
            });
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        scanHandler = new Handler(Looper.getMainLooper());
        scanHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        final BleDevice printer = new BleDevice(System.getProperty("fastble.printerName", "HS-T81BX"), PRINTER_MAC);
        if (printerMatches(scanRule.getServiceUuids())) {
            scanHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanCallback != callback) return;
                    scanResults.add(printer);
                    callback.onLeScan(printer);
                    callback.onScanning(printer);
                }
            });
        }
        scanHandler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private static boolean printerMatches(UUID[] services) {
        return services == null || services.length == 0 || Arrays.asList(services).contains(PRINTER_SERVICE);
    }

    /** Ends a running scan; its callback gets onScanFinished with the devices found so far. */
    public void cancelScan() {
        final BleScanCallback callback = scanCallback;
        if (callback == null) return;
        scanCallback = null;
        scanHandler.removeCallbacks(scanTimeout);
        final List<BleDevice> found = new ArrayList<>(scanResults);
        scanHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanFinished(found);
            }
        });
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
                if (!bluetoothOn() || device == null || !PRINTER_MAC.equals(device.getMac())) {
                    callback.onConnectFail(device, new BleException("device not reachable"));
                    return;
                }
                if (!connected.contains(device)) connected.add(device);
                callback.onConnectSuccess(device, null, 0);
            }
        });
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected);
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data,
                      final BleWriteCallback callback) {
        final String failure;
        if (data == null || data.length == 0) {
            failure = "data is empty";
        } else if (!connected.contains(device) || !bluetoothOn()) {
            failure = "device not connected";
        } else if (!PRINTER_SERVICE.equals(UUID.fromString(uuidService))
                || !PRINTER_WRITE.equals(UUID.fromString(uuidWrite))) {
            failure = "characteristic not found";
        } else {
            failure = null;
        }
        if (failure != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteFailure(new BleException(failure));
                }
            });
            return;
        }
        written.add(data.clone());
        if (log) Log.d(TAG, "write " + data.length + " bytes to " + device.getName());
        final int total = (data.length + PACKET_SIZE - 1) / PACKET_SIZE;
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = Arrays.copyOfRange(data, i * PACKET_SIZE, Math.min(data.length, current * PACKET_SIZE));
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteSuccess(current, total, packet);
                }
            });
        }
    }

    /** The bytes of each successful write to the virtual printer, oldest first. */
    public List<byte[]> getWritten() {
        return new ArrayList<>(written);
    }

    /** Forgets init, scan rule, connection and written bytes, as a restarted app would. */
    public void reset() {
        if (scanCallback != null) scanHandler.removeCallbacks(scanTimeout);
        scanCallback = null;
        context = null;
        scanRule = new BleScanRuleConfig.Builder().build();
        connected.clear();
        written.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
