package com.torsabex.order.cart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torsabex.order.TestServer;
import com.torsabex.order.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.GlobalState;
import orderstub.OrderServer;

/**
 * What the tests of the cart, order centre and instructor orders share: the seeded server with
 * store 1001 logged in as the login screen leaves the globals, a tab fragment hosted in a plain
 * activity, and taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CartTestSupport {
    protected OrderServer server;

    @Before
    public void freshServerAndLogin() {
        server = TestServer.fresh();
        loginAs(1001, false);
    }

    @After
    public void idleAfter() {
        idle();
    }

    public static void loginAs(int storeId, boolean zhiying) {
        UserBean user = new UserBean();
        user.storeId = storeId;
        user.zhiying = zhiying;
        GlobalState.currentUser = user;
        GlobalState.storeId = storeId;
    }

    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Taps the view and idles the main looper (which re-enables ButterKnife's debounced clicks). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
