// Stand-in for the Getui push SDK (not served by Maven Central), written for this app.
package com.igexin.sdk.message;

/** The result of a push command (such as binding an alias); the app reads nothing of it. */
public class GTCmdMessage {
}
