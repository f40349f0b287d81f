/*
 * Drives the app's activities under Robolectric from a text console. run starts an in-process
 * OrderServer, points the app at it through the order.baseUrl system property, opens
 * StartActivity, then loops: it reads a command, lets the app settle and prints the top screen. A
 * list of Screen records takes the place of the system's activity manager. open and close move
 * activity controllers through their lifecycle, and settle polls for started and finishing
 * activities, hands results back to the screen below and restarts an uncovered screen. Reading the
 * screen walks the visible view tree, and commands find views by resource entry name or text and
 * act on them through click, touch and dialog helpers.
 */
package com.torsabex.order.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.clj.fastble.BleManager;
import com.torsabex.order.PushIntentService;
import com.torsabex.order.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import orderstub.OrderServer;

/**
 * Starts the app under Robolectric, its host here, against the order server stand-in, and plays a
 * touch screen's part on standard input and output: it prints the screen and takes commands
 * (`help` lists them). Started by `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", shadows = AppRunner.BackKey.class)
public class AppRunner {
    /**
     * Open screens, bottom first; the last entry is the one shown and the one top returns. Entries
     * are added only by open and removed only by close.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Started in run before any screen opens; settle compares its served counter and busy flag to
     * decide when the app has gone quiet.
     */
    private OrderServer server;
    /**
     * Toast text already printed; ShadowToast keeps reporting the latest toast, so this makes each
     * toast appear once.
     */
    private String lastToast;
    /**
     * Number of BLE writes already shown; printScreen prints only the entries of BleManager's
     * written list from this index on.
     */
    private int printed;

    /**
     * Runs the single test through JUnitCore, so RobolectricTestRunner builds the Android
     * environment before run starts reading standard input.
     */
    public static void main(String[] args) throws IOException {
        // The libraries' and Robolectric's logs go to a file, so the screen stays readable.
        System.setErr(new PrintStream(new FileOutputStream("target/app-run.log"), true, "UTF-8"));
        Result result = JUnitCore.runClasses(AppRunner.class);
        if (!result.wasSuccessful()) {
            // Failures, such as an exception escaping run, go to standard output because standard
            // error now goes to the log file.
            System.out.println(result.getFailures());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        server = new OrderServer().start(0);
        // ApiHolder.getService reads this property only once and caches the service, so it has to
        // be set before the app makes its first request.
        System.setProperty("order.baseUrl", server.baseUrl());
        System.out.println("order server stand-in at " + server.baseUrl() + "; type help for the commands");
        // device runs before the first activity is created, so the Android id and the camera are
        // already in place during its startup.
        device();
        // -1 because nothing waits for a result from the first screen.
        open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class), -1);
        // Lets the first screen's own redirects and requests finish before anything is printed.
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        printScreen();
        // End of input stops the loop just as quit does; either way the server is stopped
        // afterwards.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            settle();
            printScreen();
        }
        server.stop();
    }

    private void command(String line) {
        // The limit of three keeps spaces inside the last word: "type name two words" gives {type,
        // name, two words}.
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "help":
                System.out.println("show | type <id> <text> | click <id or text> | row <list id> <position> [<id or text>]"
                        + " | longclick <id or text> | dialog <button or item text> | date <yyyy-mm-dd> | pull down | pull up | back"
                        + " | scan <code> | camera <code> | push <text> | notification (taps the last one)"
                        + " | start <activity> [<key>=<value> ...] | quit");
                break;
            case "show":
                break;
            case "type":
                EditText field = (EditText) find(words[1]);
                // With no text given, the field is emptied.
                field.setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
                // substring(6) drops "click " and keeps a text containing spaces whole.
                click(find(line.substring(6).trim()));
                break;
            case "row":
                clickRow(words[1], words.length > 2 ? words[2] : "");
                break;
            case "longclick":
                // substring(10) drops "longclick "; idle then runs whatever the long click posted
                // before the screen is read.
                find(line.substring(10).trim()).performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                break;
            case "dialog":
                // Searches only the open dialog of the top screen; dialogView throws when there is
                // none.
                click(findIn(dialogView(), line.substring(7).trim()));
                break;
            case "date":
                pickDate(LocalDate.parse(words[1]));
                break;
            case "pull":
                // Only these two directions are accepted; down drags the finger toward the bottom
                // of the layout.
                if (!words[1].matches("down|up")) {
                    throw new IllegalArgumentException("pull down or pull up");
                }
                pull(words[1].equals("down"));
                break;
            case "back":
                // A dialog of the top screen takes the back key first, as it would on a device.
                Dialog dialog = openDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    // With BackKey installed this only finishes the activity; settle then closes
                    // it and passes any result down.
                    top().onBackPressed();
                }
                break;
            case "scan":
                // Sends a scanner-style broadcast. substring(5) is not trimmed, so any extra
                // spaces after "scan" stay in the code.
                Intent scan = new Intent("com.android.server.scannerservice.broadcast");
                scan.putExtra("scannerdata", line.substring(5));
                RuntimeEnvironment.getApplication().sendBroadcast(scan);
                break;
            case "camera":
                // Goes to the first QRCodeView on the top screen; shown throws when none is
                // displayed.
                if (!shown(QRCodeView.class).decode(line.substring(7).trim())) {
                    throw new IllegalStateException("the scanner is not looking for a code");
                }
                break;
            case "push":
                Intent push = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class);
                push.putExtra("payload", line.substring(5));
                // Delivers the payload to a newly built service once, with no flags and start id
                // 1; the service is not destroyed afterwards.
                Robolectric.buildService(PushIntentService.class, push).create().startCommand(0, 1);
                break;
            case "notification":
                List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                if (shown.isEmpty()) {
                    throw new IllegalStateException("no notification is shown");
                }
                // Taps the last notification in the manager's list by opening the intent saved in
                // its content PendingIntent as a new screen.
                open(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent(), -1);
                break;
            case "start":
                // Splits the line again without a limit, so each key=value pair after the activity
                // name is its own word.
                start(line.split("\\s+"));
                break;
            default:
                System.out.println("! unknown command; type help");
        }
    }

    // ---- the screens: a small activity manager ----

    /** An open activity, and the request code it was started with for a result (-1: none). */
    private static class Screen {
        /**
         * get returns the activity; the controller's calls drive it through pause, stop, restart,
         * resume and destroy.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * Only a value of 0 or more makes settle deliver the finished screen's result to the
         * screen below.
         */
        final int requestCode;
        /**
         * Set when another screen opened above this one. settle restarts the screen once it is on
         * top again, and close uses the flag to avoid stopping it a second time.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * Throws if the stack is empty, so callers rely on at least one open screen.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Launch rules: FLAG_ACTIVITY_CLEAR_TASK closes every open screen from the top down. Starting
     * the top screen's own class without asking for a result reuses it through newIntent, for
     * every activity. Any other start pauses and stops the top screen first.
     */
    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            // Requires an explicit component; settle sends intents without one to outside instead.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.size() - 1);
            }
        } else if (!stack.isEmpty()) {
            if (top().getClass() == type && requestCode < 0) {
                stack.get(stack.size() - 1).controller.newIntent(intent);
                return;
            }
            // The covered screen is paused and stopped but not destroyed, so it keeps its state
            // until it is uncovered.
            stack.get(stack.size() - 1).controller.pause().stop();
            stack.get(stack.size() - 1).stopped = true;
        }
        // setup takes the new activity through create, start, resume and making it visible.
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    private void close(int index) {
        Screen screen = stack.remove(index);
        // An activity already destroyed is only dropped from the stack.
        if (screen.controller.get().isDestroyed()) {
            return;
        }
        // A device destroys a stopped activity without pausing and stopping it again.
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    /** The app's device, as a phone has it: an Android id and a back camera. */
    private static void device() {
        // Stores a fixed Android id in the secure settings.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d4076");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing, so camera lookups find a back camera.
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Back as on a device: Robolectric's own back marks the activity finished past its finish(). */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected void onBackPressed() {
            // Only finishes; settle notices isFinishing and closes the screen, delivering any
            // result.
            activity.finish();
        }
    }

    /** An explicit intent from the system: the manifest's activity of that name (or simple name), string extras. */
    private void start(String[] words) {
        // Accepts the full class name or the part after a dot: "start Detail a=1 b" opens the
        // first manifest activity ending in ".Detail", with extras a="1" and b="".
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities;
        try {
            activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityInfo activity : activities) {
            if (activity.name.equals(words[1]) || activity.name.endsWith("." + words[1])) {
                Intent intent = new Intent().setClassName(app, activity.name);
                for (int i = 2; i < words.length; i++) {
                    String[] extra = words[i].split("=", 2);
                    // Extras are always strings; a word without "=" becomes a key with an empty
                    // value.
                    intent.putExtra(extra[0], extra.length > 1 ? extra[1] : "");
                }
                open(intent, -1);
                return;
            }
        }
        throw new IllegalArgumentException("the manifest has no activity " + words[1]);
    }

    /** Lets the app run: follows started and finished activities until nothing changes. */
    private void settle() throws InterruptedException {
        // Each round advances the main looper 20 ms, takes at most one started activity, closes
        // finishing screens, and then waits 20 ms of real time.
        long quietSince = System.currentTimeMillis();
        // Number of requests the server had answered when settling began; a change in it counts as
        // activity.
        long served = server.served();
        // Quiet for 800 ms (longer than the app's own click debounce, 500 ms) with no request being answered.
        while (System.currentTimeMillis() - quietSince < 800) {
            // The app's clock runs with the real one while the screen settles (animations, delays).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean changed = false;
            // Robolectric queues every startActivity call; this takes the oldest queued intent.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                // Must be looked up before opening, while the starting screen still holds the
                // matching for-result record.
                int requestCode = requestCode(started);
                // An intent without a component is meant for the system, for example a permission
                // request.
                if (started.getComponent() == null) {
                    outside(started, requestCode);
                } else {
                    open(started, requestCode);
                }
                changed = true;
            }
            // Walks from the top down, so removing index i leaves the indexes below it valid. The
            // shadow is taken before close, so the result code and intent are still at hand
            // afterwards.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.controller.get().isFinishing()) {
                    ShadowActivity shadow = shadowOf(screen.controller.get());
                    close(i);
                    // The result goes to the screen now directly below; a finished bottom screen
                    // has no screen to receive it.
                    if (screen.requestCode >= 0 && i > 0) {
                        result(stack.get(i - 1).controller.get(), screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    changed = true;
                }
            }
            // With every screen closed, settle returns at once and printScreen prints nothing.
            if (stack.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
            Screen topScreen = stack.get(stack.size() - 1);
            // The uncovered screen comes back through restart and resume; if it is itself
            // finishing, it is left to be closed in the next round.
            if (topScreen.stopped && !topScreen.controller.get().isFinishing()) {
                topScreen.controller.restart().resume();
                topScreen.stopped = false;
            }
            // Any change, any newly answered request or a request in progress resets the timer.
            // For example, a request answered at 300 ms delays the return until at least 1100 ms.
            if (changed || server.served() != served || server.busy()) {
                served = server.served();
                quietSince = System.currentTimeMillis();
            }
            // The real sleep gives the server's threads time to answer between rounds.
            Thread.sleep(20);
        }
    }

    /** The request code an open screen started this intent with for a result (-1: none). */
    private int requestCode(Intent started) {
        // Matches by identity, so only the same Intent object recorded by a screen's
        // startActivityForResult counts. A match is consumed so it cannot match again later.
        int requestCode = -1;
        for (Screen screen : stack) {
            ShadowActivity.IntentForResult forResult = shadowOf(screen.controller.get()).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == started) {
                shadowOf(screen.controller.get()).getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
        }
        return requestCode;
    }

    /**
     * onActivityResult is protected, so it is called through reflection; it is looked up on
     * Activity, where it is declared, and invoked on the instance, so the app's override runs.
     */
    private static void result(Activity to, int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /** An intent for the system: permission and Bluetooth requests are allowed, as a user would, a photo is taken; others are shown. */
    private void outside(Intent intent, int requestCode) {
        // Grants every requested permission. A new int array holds only zeros, which equals
        // PackageManager.PERMISSION_GRANTED for each entry.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // Reads the request from the top screen, which is expected to be the one that asked.
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            System.out.println("(the system asked for " + String.join(", ", request.requestedPermissions) + ": allowed)");
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
            // The adapter is enabled before the result arrives, so the app sees Bluetooth on when
            // it handles RESULT_OK.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            System.out.println("(the system asked to turn Bluetooth on: allowed)");
            result(top(), requestCode, Activity.RESULT_OK, null);
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // The camera app takes a photo; asked for no file, it answers with its small bitmap.
            System.out.println("(the camera app took a photo)");
            // Answers with a 320 by 240 bitmap in the "data" extra.
            result(top(), requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        } else {
            // Any other system intent is only printed with its action and data; no result is sent
            // back.
            System.out.println("(the system was asked to " + intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData()) + ")");
        }
    }

    // ---- reading the screen ----

    /** The latest dialog if it is the top screen's (or no screen's): another screen's window hides or went with it. */
    private Dialog openDialog() {
        // A dialog that is not showing counts as closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        // Unwraps context wrappers, such as a dialog's themed context, until the owning activity
        // or the innermost context is reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog of another screen is ignored; one whose context is not an activity at all is
        // kept.
        return context instanceof Activity && context != top() ? null : dialog;
    }

    private View dialogView() {
        Dialog dialog = openDialog();
        if (dialog == null) {
            throw new IllegalStateException("no dialog is open");
        }
        return dialog.getWindow().getDecorView();
    }

    /**
     * Prints a header "== Activity / Fragment", then the view lines, the top screen's dialog, a
     * new toast and any new printer output.
     */
    private void printScreen() {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = top();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Requiring the user-visible hint as well leaves out pager fragments that are
                // attached but off screen.
                if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                    out.append(" / ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        out.append('\n');
        dump(activity.getWindow().getDecorView(), out);
        Dialog dialog = openDialog();
        if (dialog != null) {
            out.append("-- dialog --\n");
            dump(dialog.getWindow().getDecorView(), out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.append("-- toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        // What came out of the label printer since the last screen.
        List<byte[]> written = BleManager.getInstance().getWritten();
        for (byte[] label : written.subList(printed, written.size())) {
            // Label bytes are read as GBK; CRLF line breaks become " | ", so each label stays on
            // one line.
            out.append("-- printer: ").append(new String(label, Charset.forName("GBK")).trim().replace("\r\n", " | ")).append('\n');
        }
        printed = written.size();
        System.out.print(out);
    }

    /**
     * A hidden view hides its whole subtree. Lists print one line per laid-out row instead of
     * recursing, and a pager prints only its current page.
     */
    private void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            ViewGroup list = (ViewGroup) view;
            // Counts only the rows currently laid out, not the adapter's item count.
            out.append("[").append(idName(view)).append("] list of ").append(list.getChildCount()).append(" shown rows\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                out.append("  row ").append(position(list, list.getChildAt(i))).append(":").append(row).append('\n');
            }
            return;
        }
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            if (page != null) {
                dump(page, out);
            }
            return;
        }
        String line = describe(view);
        if (line != null) {
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Flattens one row into a single line; the children of a nested RecyclerView are not walked.
     */
    private void texts(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            row.append(' ').append(line);
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    /**
     * Gives the adapter position, so row numbers match what clickRow takes, even after scrolling.
     */
    private static int position(ViewGroup list, View child) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(child)
                : ((AbsListView) list).getPositionForView(child);
    }

    /**
     * The order of checks matters. EditText is tested before TextView because it is one. TextView
     * subclasses such as CheckBox go through the TextView branch, so the Checkable branch covers
     * only other checkable views. Views without an id and without text print nothing.
     */
    private String describe(View view) {
        String id = idName(view);
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            return "[" + id + "] input \"" + field.getText() + "\"" + (field.getHint() != null ? " (" + field.getHint() + ")" : "");
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                return null;
            }
            // "(disabled)" is added only to clickable text that is disabled.
            return (id.isEmpty() ? "" : "[" + id + "] ") + text + (view.isClickable() && !view.isEnabled() ? " (disabled)" : "");
        }
        if (view instanceof Checkable && !id.isEmpty()) {
            return "[" + id + "] " + (((Checkable) view).isChecked() ? "checked" : "not checked");
        }
        if (view.isClickable() && !id.isEmpty() && !(view instanceof ViewGroup)) {
            return "[" + id + "] button";
        }
        return null;
    }

    /**
     * Gives the entry name of a resource id, e.g. "btn_ok" for R.id.btn_ok. Views without an id,
     * or whose id is no resource, get "", and getResourceEntryName then throws a RuntimeException.
     */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- acting on it ----

    private View find(String idOrText) {
        // The top screen's dialog is searched first, then the screen beneath it.
        Dialog dialog = openDialog();
        if (dialog != null) {
            View found = search(dialog.getWindow().getDecorView(), idOrText);
            if (found != null) {
                return found;
            }
        }
        return findIn(top().getWindow().getDecorView(), idOrText);
    }

    private View findIn(View root, String idOrText) {
        View found = search(root, idOrText);
        if (found == null) {
            throw new IllegalArgumentException("nothing shown is named " + idOrText);
        }
        return found;
    }

    /** The first shown view with that id name, else the first shown view with that text. */
    private View search(View root, String idOrText) {
        // Every id-name match in the whole tree wins over any text match; within each pass the
        // tree's pre-order decides, so outer views come first.
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        for (View view : shown) {
            if (idName(view).equals(idOrText)) {
                return view;
            }
        }
        for (View view : shown) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(idOrText)) {
                return view;
            }
        }
        return null;
    }

    /** The pager's page that the user sees: its fragment's view, else the child scrolled into place. */
    private static View currentPage(ViewPager pager) {
        // A pager of fragments uses the fragment whose user-visible hint is set. Otherwise it
        // takes the child whose left edge equals the scroll position: with 400 px pages and
        // scrollX 400, that is the child at left 400.
        if (pager.getContext() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
                if (fragment.getUserVisibleHint() && fragment.getView() != null && fragment.getView().getParent() == pager) {
                    return fragment.getView();
                }
            }
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Collects views in pre-order, skipping hidden subtrees and every pager page except the
     * current one.
     */
    private static void collect(View view, List<View> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            if (page != null) {
                collect(page, shown);
            }
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /**
     * rest "3 btn_del" clicks btn_del inside the row at adapter position 3; only rows that are
     * laid out can be found.
     */
    private void clickRow(String listId, String rest) {
        String[] parts = rest.split("\\s+", 2);
        ViewGroup list = (ViewGroup) find(listId);
        int position = Integer.parseInt(parts[0]);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (position(list, row) == position) {
                click(parts.length > 1 ? findIn(row, parts[1]) : row);
                return;
            }
        }
        throw new IllegalArgumentException("row " + position + " is not shown");
    }

    /**
     * Climbs to the nearest clickable ancestor, but stops below an AdapterView so that item clicks
     * reach the list.
     */
    private static void click(View view) {
        // A text inside a tappable area taps the area; one inside an item of a list or grid taps the item.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // The enabled check applies to the view that is actually clicked, after the climb.
        if (!view.isEnabled()) {
            throw new IllegalStateException("it is disabled");
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // Passes the adapter's position and item id, so the list's OnItemClickListener gets
            // the same values a tap would give.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // ButterKnife's click debounce is reset by a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of that type on the top screen. */
    private <T extends View> T shown(Class<T> type) {
        // Searches the top screen only in pre-order, so the outermost matching view is returned;
        // dialogs are not searched.
        List<View> shown = new ArrayList<>();
        collect(top().getWindow().getDecorView(), shown);
        for (View view : shown) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " is shown");
    }

    private void pickDate(LocalDate date) {
        Dialog dialog = openDialog();
        if (!(dialog instanceof DatePickerDialog)) {
            throw new IllegalStateException("no date picker is open");
        }
        DatePickerDialog picker = (DatePickerDialog) dialog;
        // DatePickerDialog months start at 0, so a month value of 3 becomes 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button lets the app's date listener receive the picked date.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A finger drag through the shown swipe layout's own touch handling, over a third of its height. */
    private void pull(boolean down) {
        // On a layout 1200 px high, down goes from 600 to 1000 through moves at 700, 800, 900 and
        // 1000, then lifts at 1000.
        SwipeToLoadLayout layout = shown(SwipeToLoadLayout.class);
        float from = layout.getHeight() / 2f;
        float to = from + (down ? 1 : -1) * layout.getHeight() / 3f;
        touch(layout, MotionEvent.ACTION_DOWN, from);
        for (int step = 1; step <= 4; step++) {
            touch(layout, MotionEvent.ACTION_MOVE, from + (to - from) * step / 4);
        }
        touch(layout, MotionEvent.ACTION_UP, to);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The touch is at the horizontal centre, with down time equal to event time and no meta
        // state.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once dispatch is done.
        event.recycle();
    }
}
