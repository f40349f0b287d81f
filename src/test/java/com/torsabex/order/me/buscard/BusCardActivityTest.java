/*
 * Drives the bus-card screen under Robolectric against a freshly seeded stub server. setUp resets
 * the server, logs in as store1001 and starts BusCardActivity with the two extras it is launched
 * with, and the single test submits an application and then follows it through the query list and
 * its audit-state filter. Each check after a click waits with TestServer.await, because the list
 * only changes once the server's reply has been handled. tearDown idles the main looper so posted
 * work runs before the next test resets the server.
 */
package com.torsabex.order.me.buscard;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.login;
import static com.torsabex.order.me.MeTestSupport.row;
import static com.torsabex.order.me.tixian.MoneyScreens.choose;
import static com.torsabex.order.me.tixian.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class BusCardActivityTest {
    /**
     * Kept from TestServer.fresh() so the test can read the busCards table directly after the
     * submit.
     */
    private OrderServer server;
    private BusCardActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        login("store1001");
        Intent intent = new Intent().setClassName("com.torsabex.order", BusCardActivity.class.getName())
                .putExtra("GJOrderinfo", "1").putExtra("gjserviceflag", "1");
        // setup() runs the whole create/start/resume sequence, so the first query has already been
        // sent when the test starts.
        activity = Robolectric.buildActivity(BusCardActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anApplicationAppearsInTheQuery() {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Option 1 of the type chooser is the one the row later shows as "普通卡"; an entry of 2 is
        // later listed as "50张", so the row does not echo the typed figure.
        choose(activity, R.id.tv_buscard_type, 1);
        ((EditText) activity.findViewById(R.id.et_number)).setText("2");
        click(activity.findViewById(R.id.tv_apply));
        // The toast is awaited before the row count because it confirms the submit succeeded; only
        // then is a single row the new application.
        TestServer.await(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        View application = row(list, 0);
        assertEquals("普通卡", text(application, R.id.tv_buscard_type));
        assertEquals("50张", text(application, R.id.tv_buscard_applynum));
        assertEquals("待审核", text(application, R.id.tv_buscard_state));
        assertEquals("示例便利店（中山路店）", text(application, R.id.tv_buscard_name));
        // The table holds three rows after one submit while the list shows one, so the two seeded
        // rows are outside what this query returns.
        assertEquals(3, server.db.table("busCards").size());

        // the audit-state filter: "已审核" leaves it out, "待审核" keeps it
        choose(activity, R.id.tv_recharge_state, 2);
        // Choosing a filter value alone does not reload; only the search click sends the new
        // query.
        click(activity.findViewById(R.id.tv_search));
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        choose(activity, R.id.tv_recharge_state, 1);
        click(activity.findViewById(R.id.tv_search));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
