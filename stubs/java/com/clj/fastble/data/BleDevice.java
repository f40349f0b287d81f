// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble.data;

/** A device found by a scan: its advertised name and its address. */
public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
