/*
 * Checks the difference-document list and its detail screen for store 1001. The list loads one
 * approved document from the stub server, a tap on it starts CYDDetailActivity, and the test
 * builds that activity from the very intent the list started, so the detail screen loads the lines
 * of the document the list passed on. tearDown idles the main looper before the next test resets
 * the server.
 */
package com.torsabex.order.me.chayidan;

import static com.torsabex.order.me.baosun.StoreOpsTestSupport.click;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.idle;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.row;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.baosun.StoreOpsTestSupport;
import com.torsabex.order.me.chayidan.detail.CYDDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChayiDanActivityTest {
    @Before
    public void setUp() {
        TestServer.fresh();
        StoreOpsTestSupport.loggedIn(1001);
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void approvedDifferenceShowsItsAuditedLines() {
        ChayiDanActivity list = Robolectric.buildActivity(ChayiDanActivity.class).setup().get();
        RecyclerView docs = list.findViewById(R.id.swipe_target);
        // The list fills only after the server replies, so the row is read after the count reaches
        // 1.
        TestServer.await(() -> docs.getAdapter().getItemCount() == 1);
        View doc = row(docs, 0);
        assertEquals("差异单号：CY20261215001", text(doc, R.id.tv_code));
        assertEquals("状态：总部批准", text(doc, R.id.tv_end_time));

        click(doc);
        // getNextStartedActivity takes the intent the row tap launched; building from it checks
        // the extras the list really passes.
        CYDDetailActivity detail = Robolectric.buildActivity(CYDDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView lines = detail.findViewById(R.id.swipe_target);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        // Both figures are shown with one decimal place, as 22.0 and 2.0.
        assertEquals("实收数：22.0", text(row(lines, 0), R.id.tv_shs));
        assertEquals("审核差异数：2.0", text(row(lines, 0), R.id.tv_cys));
    }
}
