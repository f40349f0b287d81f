// Stand-in for the Getui push SDK (not served by Maven Central), written for this app.
package com.igexin.sdk.message;

/** A pass-through message pushed to the app: its payload bytes. */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
