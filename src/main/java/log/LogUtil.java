/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtil {
    private static final String TAG = "order";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
