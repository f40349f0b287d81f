/*
 * Tests the order confirmation screen against store 1001's seeded cart. It covers the per-kind
 * minimum order amounts, submitting the checked cart lines as an order, and committing an
 * instructor order passed in by its uuid. The screen gets the cart total and an order uuid as
 * extras, where an empty uuid means the draft cart. Results are checked both on screen and in the
 * server's tables.
 */
package com.torsabex.order.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.center.OrderCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model.OrderChangedEvent;
import app.util.GlobalState;
import app.util.RxBus;
import orderstub.Db;

public class IndentDetailActivityTest extends CartTestSupport {
    private IndentDetailActivity activity;

    private IndentDetailActivity open(String uui) {
        // The price extra is shown as the total exactly as passed in; the per-kind amounts come
        // from the server.
        Intent intent = new Intent().putExtra("extra_price", "¥210.00").putExtra("extra_uui", uui);
        return Robolectric.buildActivity(IndentDetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmSubmitsTheCheckedCartAndOpensTheOrderCentre() {
        boolean[] changed = new boolean[1];
        // Subscribed before the screen opens, so the event posted by a successful submit is
        // caught.
        RxBus.getDefault().toObservable(OrderChangedEvent.class).subscribe(e -> changed[0] = true);
        activity = open("");
        // both kinds reach their minimums (120 of 100, 90 of 50): no amounts under a warning
        TestServer.await(() -> activity.findViewById(R.id.tv_indent_lenglian).getVisibility() == View.GONE);

        assertEquals("¥210.00", text(R.id.tv_indent_all_price));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_indent_info).getVisibility());

        activity.findViewById(R.id.bt_confirm).performClick();
        TestServer.await(() -> activity.isFinishing());

        assertTrue(changed[0]);
        assertEquals(OrderCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Of the three seeded draft lines only d3, the unchecked one, stays in the cart; the two
        // checked lines became the order's lines.
        List<JsonObject> left = server.db.table("draftGoods");
        assertEquals(1, left.size());
        assertEquals("d3", Db.str(left.get(0), "id"));
        // The new order is found by its total of 210, the sum of the two checked lines, and its
        // lines are found by the order's uuid in billId.
        JsonObject order = server.db.where("orders", o -> Db.num(o, "total") == 210).get(0);
        assertEquals(2, server.db.where("orderLines", l -> Db.str(order, "uuid").equals(Db.str(l, "billId"))).size());
    }

    @Test
    public void aKindUnderItsMinimumIsRefusedAndTheCartKept() {
        // Raising lenglianLimit to 100 leaves that kind's 90 short, while the other kind's 120
        // still meets its minimum of 100.
        server.db.find("orderLimits", "storeId", 1001).addProperty("lenglianLimit", 100);
        activity = open("");
        TestServer.await(() -> text(R.id.tv_indent_lenglian).startsWith("冷链"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_indent_info).getVisibility());
        // Each kind's line shows its amount with its minimum in brackets.
        assertEquals("常温商品共：120.0元（起订金额100.0元）", text(R.id.tv_indent_changwen));
        assertEquals("冷链商品共：90.0元（起订金额100.0元）", text(R.id.tv_indent_lenglian));

        activity.findViewById(R.id.bt_confirm).performClick();
        // The refusal toast names the short kind and its minimum. Nothing is submitted, so all
        // three draft lines remain.
        TestServer.await(() -> "冷链商品未达起订金额100.0元".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals(3, server.db.table("draftGoods").size());
    }

    @Test
    public void aStoreWithoutMinimumsHidesTheAmounts() {
        // Store 1002 has no minimums, so both amount lines and the warning stay hidden.
        GlobalState.storeId = 1002;
        activity = open("");
        TestServer.await(() -> activity.findViewById(R.id.tv_indent_lenglian).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.tv_indent_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_indent_changwen).getVisibility());
    }

    @Test
    public void confirmFromAnInstructorOrderCommitsThatOrder() {
        // A non-empty uuid makes confirm commit that instructor order instead of the draft cart.
        activity = open("jg-1001-01");
        activity.findViewById(R.id.bt_confirm).performClick();
        TestServer.await(() -> activity.isFinishing());

        // The commit sets the instructor order's stateno to 1 and creates an order under the same
        // uuid with a total of 228.
        assertEquals(1, Db.num(server.db.find("instructorOrders", "uuid", "jg-1001-01"), "stateno"), 0);
        assertEquals(228, Db.num(server.db.find("orders", "uuid", "jg-1001-01"), "total"), 0.001);
        // the draft cart is not touched
        assertEquals(3, server.db.table("draftGoods").size());
    }
}
