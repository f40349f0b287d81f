/*
 * Checks the store's order centre and the order detail screen, using the server, click and idle
 * helpers inherited from CartTestSupport. Both tests add one order through Carts.createOrder
 * before the activity starts, so the list loads it together with one seeded order. The first test
 * checks order and contents of the rows, opens a row's lines in OrderDetailActivity and checks
 * that back leads to MainActivity. The second shrinks the server's orders table and refreshes,
 * checking that a row can still be selected when fewer rows come back than before.
 */
package com.torsabex.order.me.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsabex.order.MainActivity;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.cart.CartTestSupport;
import com.torsabex.order.me.center.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import orderstub.Carts;

public class OrderCenterActivityTest extends CartTestSupport {

    /**
     * getChildAt indexes laid-out child views, not adapter positions, so this only works once the
     * list has been laid out; the tests idle after each await for that reason.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersNewestFirstAndARowOpensItsLines() {
        // an order made from the cart, as the order confirmation makes it
        Carts.createOrder(server.db, 1001, 1, Collections.singletonList(
                new JsonParser().parse("{gdname:'矿泉水550ml',munit:'瓶',pric:1.2,qty:120}").getAsJsonObject()));
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        RecyclerView orders = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        // The adapter count can reach 2 before the RecyclerView lays out its children; idling lets
        // layout run so getChildAt(0) and getChildAt(1) exist.
        idle();

        // Row 0 is the order just created: 1.2 × 120 = 144.0, so the newer order is listed first.
        assertEquals("¥144.0", text(orders, 0, R.id.order_price));
        assertEquals("DH20261124100", text(orders, 1, R.id.order_code));

        // Row 1 is the seeded order, whose started intent carries jg-1001-02 as its orderID.
        orders.getChildAt(1).findViewById(R.id.ll_order).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("jg-1001-02", detail.getStringExtra("orderID"));
        OrderDetailActivity lines = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        RecyclerView lineList = lines.findViewById(R.id.rv_order_detail_list);
        // The adapter is checked for null first because the detail list gets its adapter only
        // after its lines arrive.
        TestServer.await(() -> lineList.getAdapter() != null && lineList.getChildCount() == 1);
        assertEquals("矿泉水550ml", text(lineList, 0, R.id.order_code));
        assertEquals("96.0瓶", text(lineList, 0, R.id.order_status));

        // Back starts MainActivity explicitly, so the next started intent names it.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowCanBeTappedAfterARefreshBringsFewerOrders() {
        JsonObject made = Carts.createOrder(server.db, 1001, 1, Collections.singletonList(
                Carts.orderLine("矿泉水550ml", "瓶", 1.2, 120)));
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        RecyclerView orders = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        idle();
        // Row 1 is tapped first so that a selection exists at a position the later, shorter list
        // no longer has.
        click(orders.getChildAt(1).findViewById(R.id.ll_order));

        // the seeded order is gone when the list is pulled down again
        String kept = made.get("uuid").getAsString();
        // remove drops every row whose uuid differs from kept, leaving only the order this test
        // created, so the reload returns one row.
        server.db.remove("orders", row -> !kept.equals(row.get("uuid").getAsString()));
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 1);
        idle();

        click(orders.getChildAt(0).findViewById(R.id.ll_order));
        // After the list shrinks from two rows to one, tapping row 0 must still mark it selected.
        assertTrue(orders.getChildAt(0).findViewById(R.id.ll_order).isSelected());
    }
}
