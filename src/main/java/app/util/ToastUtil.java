package app.util;

import android.widget.Toast;

import com.torsabex.order.OrderApplication;

/**
 * Shows the app's toasts on the application context; a new toast replaces the one on screen.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(OrderApplication.context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(int resId) {
        showToast(OrderApplication.context.getString(resId));
    }
}
