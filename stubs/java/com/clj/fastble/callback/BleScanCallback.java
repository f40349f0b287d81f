// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Told how BleManager.scan goes, on the main thread: onScanStarted, then onLeScan and onScanning
 * for each device found, then onScanFinished with all of them when the scan times out or is
 * cancelled.
 */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
