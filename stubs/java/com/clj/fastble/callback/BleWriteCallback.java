// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Told, on the main thread, of each packet written (current of total) or of the failure. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
