// Stand-in for EasyPermissions (the served 3.x takes androidx Fragments), written for this app.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Checks and requests runtime permissions. A request whose permissions are all held runs the
 * receiver's @AfterPermissionGranted(code) methods at once; otherwise the system asks the user
 * (after a dialog with the rationale when the system says one should be shown), and
 * onRequestPermissionsResult runs those methods once every permission is granted.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(activity, perms)) {
            runAnnotatedMethods(activity, requestCode);
            return;
        }
        boolean explain = false;
        for (String perm : perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        };
        ask(activity, explain, rationale, request);
    }

    public static void requestPermissions(final Fragment fragment, String rationale,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(fragment.getContext(), perms)) {
            runAnnotatedMethods(fragment, requestCode);
            return;
        }
        boolean explain = false;
        for (String perm : perms) {
            explain |= fragment.shouldShowRequestPermissionRationale(perm);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                fragment.requestPermissions(perms, requestCode);
            }
        };
        ask(fragment.getActivity(), explain, rationale, request);
    }

    private static void ask(Activity activity, boolean explain, String rationale, final Runnable request) {
        if (!explain) {
            request.run();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Runs each receiver's @AfterPermissionGranted(requestCode) methods if all were granted. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        // Unlike EasyPermissions, which also calls onPermissionsGranted and onPermissionsDenied on
        // receivers that implement PermissionCallbacks, this stub only runs the annotated methods,
        // and only when every result is granted.
        for (Object receiver : receivers) {
            runAnnotatedMethods(receiver, requestCode);
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                // This stub silently skips a matching method that takes parameters, where
                // EasyPermissions throws a RuntimeException.
                if (annotation == null || annotation.value() != requestCode
                        || method.getParameterTypes().length != 0) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    method.invoke(receiver);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }
}
