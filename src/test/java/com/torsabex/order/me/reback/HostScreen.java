/*
 * Base class for Robolectric tests of a tabbed host activity. Before each test it makes a fresh
 * server and sets GlobalState.storeId to 1001. A subclass calls open() to build its activity, then
 * reads pager pages by index or runs checkTabs. After each test the activity is paused, stopped
 * and destroyed if open() ran, and the main looper is drained.
 */
package com.torsabex.order.me.reback;

import static com.torsabex.order.me.reback.ReturnsUi.click;
import static com.torsabex.order.me.reback.ReturnsUi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.model.PageSwitchEvent;
import app.util.GlobalState;
import app.util.RxBus;
import orderstub.OrderServer;

/** A test of one of the tabbed returns screens, opened by store 1001 against fresh server data. */
public abstract class HostScreen<A extends FragmentActivity> {
    /**
     * The activity class the subclass constructor passes in; open() builds it.
     */
    private final Class<A> type;
    protected OrderServer server;
    /**
     * Stays null for a test that never calls open(), which is why closeScreen checks it.
     */
    protected ActivityController<A> controller;
    protected A activity;

    protected HostScreen(Class<A> type) {
        this.type = type;
    }

    @Before
    public void freshServer() {
        server = TestServer.fresh();
        // Set before any test opens a screen, so the screen runs as the store whose id the
        // subclasses filter and seed rows by.
        GlobalState.storeId = 1001;
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs work that teardown posted to the main looper before the next test starts.
        idle();
    }

    protected void open() {
        // setup() takes the activity through create, start and resume, so its views and pages
        // exist when a test reads them.
        controller = Robolectric.buildActivity(type).setup();
        activity = controller.get();
    }

    /** The view of the pager's page (0 goods, 1 cart, 2 orders). */
    protected View page(int index) {
        return ReturnsUi.page(activity, index);
    }

    /** Tab 2 shows the cart, a PageSwitchEvent the orders, and tab 0 closes the screen. */
    protected void checkTabs(ViewPager pages) {
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getChildCount());
        // Tab index 2 maps to pager item 1, the cart, so tab and page indexes differ by one.
        click(tabs.getChildAt(2));
        assertEquals(1, pages.getCurrentItem());
        // A PageSwitchEvent posted on the default RxBus must move the pager to the orders page;
        // idle() lets the subscriber run first.
        RxBus.getDefault().post(new PageSwitchEvent());
        idle();
        assertEquals(2, pages.getCurrentItem());
        click(tabs.getChildAt(0));
        assertTrue(activity.isFinishing());
    }
}
