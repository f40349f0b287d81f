/*
 * Opens the dialer with the number filled in; ACTION_DIAL lets the user place the call.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {
    public static void dial(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
