// Stand-in for the Getui push SDK (not served by Maven Central), written for this app.
package com.igexin.sdk.message;

/** A notification shown by the push service; the app reads nothing of it. */
public class GTNotificationMessage {
}
