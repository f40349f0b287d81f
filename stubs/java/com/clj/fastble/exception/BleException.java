// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble.exception;

/** Why a Bluetooth operation failed. */
public class BleException extends Exception {
    public BleException(String description) {
        super(description);
    }
}
