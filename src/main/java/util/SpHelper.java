/*
 * Reads and writes booleans and strings in one private SharedPreferences file, which prefs opens
 * again on each call.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SpHelper {
    private static final String FILE = "order_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, never null.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
