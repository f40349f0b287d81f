package com.torsabex.order.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;

import com.torsabex.order.bean.UserBean;

import org.robolectric.shadows.ShadowToast;

import app.util.GlobalState;
import orderstub.Carts;
import orderstub.Db;
import orderstub.OrderServer;

/** Logs store 1001 in as the login screen would, clicks views and reads what the screens show. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Store 1001's user (store1001 in seed/core.json): stock editing shown, sale lock on. */
    public static void loginStore1001() {
        UserBean user = new UserBean();
        user.userid = "u1";
        user.loginName = "store1001";
        user.storeId = 1001;
        user.isShow = 1;
        user.isKCShow = 1;
        user.isXsCfg = 1;
        GlobalState.currentUser = user;
        GlobalState.storeId = user.storeId;
        GlobalState.isShow = user.isShow;
        GlobalState.isKCShow = user.isKCShow;
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce resets on it). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the app sent the server nothing since it had answered served requests. */
    public static void assertNothingSent(OrderServer server, long served) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertEquals(served, server.served());
    }

    /** Cell 0 (minus), 1 (the amount) or 2 (plus) of the row's amount stepper. */
    public static View stepper(View row, int cell) {
        return ((ViewGroup) row.findViewById(R.id.amount_view)).getChildAt(cell);
    }

    public static String amount(View row) {
        return ((TextView) stepper(row, 1)).getText().toString();
    }

    /** The goods' quantity in store 1001's purchase draft on the server. */
    public static double draftQty(OrderServer server, String gid) {
        // the server changes its tables under this lock while the test reads them
        synchronized (server.db) {
            JsonObject line = Carts.draftLine(server.db, 1001, gid);
            return line == null ? 0 : Db.num(line, "qty");
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
