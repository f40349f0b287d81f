package com.torsabex.order.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import orderstub.OrderServer;

/**
 * Starts the app under Robolectric, its host here, against the order server stand-in, and plays a
 * touch screen's part on standard input and output: it prints the screen and takes commands
 * (`help` lists them). Started by `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", shadows = AppRunner.BackKey.class)
public class AppRunner {
    private final List<Screen> stack = new ArrayList<>();
    private OrderServer server;
    private String lastToast;

    public static void main(String[] args) throws IOException {
        // The libraries' and Robolectric's logs go to a file, so the screen stays readable.
        System.setErr(new PrintStream(new FileOutputStream("target/app-run.log"), true, "UTF-8"));
        Result result = JUnitCore.runClasses(AppRunner.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        server = new OrderServer().start(0);
        System.setProperty("order.baseUrl", server.baseUrl());
        System.out.println("order server stand-in at " + server.baseUrl() + "; type help for the commands");
        open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class), -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        printScreen();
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
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "help":
                System.out.println("show | type <id> <text> | click <id or text> | row <list id> <position> [<id or text>]"
                        + " | dialog <button text> | back | scan <code> | push <text> | notification (taps the last one) | quit");
                break;
            case "show":
                break;
            case "type":
                EditText field = (EditText) find(words[1]);
                field.setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
                click(find(line.substring(6).trim()));
                break;
            case "row":
                clickRow(words[1], words.length > 2 ? words[2] : "");
                break;
            case "dialog":
                click(findIn(dialogView(), line.substring(7).trim()));
                break;
            case "back":
                Dialog dialog = openDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "scan":
                Intent scan = new Intent("com.android.server.scannerservice.broadcast");
                scan.putExtra("scannerdata", line.substring(5));
                RuntimeEnvironment.getApplication().sendBroadcast(scan);
                break;
            case "push":
                Intent push = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class);
                push.putExtra("payload", line.substring(5));
                Robolectric.buildService(PushIntentService.class, push).create().startCommand(0, 1);
                break;
            case "notification":
                List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                if (shown.isEmpty()) {
                    throw new IllegalStateException("no notification is shown");
                }
                open(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent(), -1);
                break;
            default:
                System.out.println("! unknown command; type help");
        }
    }

    // ---- the screens: a small activity manager ----

    /** An open activity, and the request code it was started with for a result (-1: none). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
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
            stack.get(stack.size() - 1).controller.pause().stop();
            stack.get(stack.size() - 1).stopped = true;
        }
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    private void close(int index) {
        Screen screen = stack.remove(index);
        if (screen.controller.get().isDestroyed()) {
            return;
        }
        // A device destroys a stopped activity without pausing and stopping it again.
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    /** Back as on a device: Robolectric's own back marks the activity finished past its finish(). */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected void onBackPressed() {
            activity.finish();
        }
    }

    /** Lets the app run: follows started and finished activities until nothing changes. */
    private void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long served = server.served();
        // Quiet for 800 ms (longer than the app's own click debounce, 500 ms) with no request being answered.
        while (System.currentTimeMillis() - quietSince < 800) {
            // The app's clock runs with the real one while the screen settles (animations, delays).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean changed = false;
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                outside(started);
                started = null;
                changed = true;
            }
            if (started != null) {
                int requestCode = -1;
                for (Screen screen : stack) {
                    ShadowActivity.IntentForResult forResult = shadowOf(screen.controller.get()).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent == started) {
                        shadowOf(screen.controller.get()).getNextStartedActivityForResult();
                        requestCode = forResult.requestCode;
                    }
                }
                open(started, requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.controller.get().isFinishing()) {
                    ShadowActivity shadow = shadowOf(screen.controller.get());
                    close(i);
                    if (screen.requestCode >= 0 && i > 0) {
                        ReflectionHelpers.callInstanceMethod(Activity.class, stack.get(i - 1).controller.get(), "onActivityResult",
                                ReflectionHelpers.ClassParameter.from(int.class, screen.requestCode),
                                ReflectionHelpers.ClassParameter.from(int.class, shadow.getResultCode()),
                                ReflectionHelpers.ClassParameter.from(Intent.class, shadow.getResultIntent()));
                    }
                    changed = true;
                }
            }
            if (stack.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
            Screen topScreen = stack.get(stack.size() - 1);
            if (topScreen.stopped && !topScreen.controller.get().isFinishing()) {
                topScreen.controller.restart().resume();
                topScreen.stopped = false;
            }
            if (changed || server.served() != served || server.busy()) {
                served = server.served();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** An intent for the system: a permission request is allowed, as a user would; others are shown. */
    private void outside(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            System.out.println("(the system asked for " + String.join(", ", request.requestedPermissions) + ": allowed)");
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        } else {
            System.out.println("(the system was asked to " + intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData()) + ")");
        }
    }

    // ---- reading the screen ----

    /** The latest dialog if it is the top screen's (or no screen's): another screen's window hides or went with it. */
    private Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && context != top() ? null : dialog;
    }

    private View dialogView() {
        Dialog dialog = openDialog();
        if (dialog == null) {
            throw new IllegalStateException("no dialog is open");
        }
        return dialog.getWindow().getDecorView();
    }

    private void printScreen() {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = top();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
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
        System.out.print(out);
    }

    private void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            ViewGroup list = (ViewGroup) view;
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

    private static int position(ViewGroup list, View child) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(child)
                : ((AbsListView) list).getPositionForView(child);
    }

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

    private static void click(View view) {
        // A text inside a tappable area taps the area.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new IllegalStateException("it is disabled");
        }
        view.performClick();
        // ButterKnife's click debounce is reset by a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
