/*
 * Tests the instructor order list fragment and InstructorOrderDetailActivity against the stub
 * server's instructorOrders and instructorOrderLines tables, using CartTestSupport's server, click
 * and host helpers. orders() hosts the fragment in the given mode and waits for a number of
 * laid-out rows, keeping the host so tests can read which activity a row tap started. The detail
 * tests change line quantities with each line's stepper and check both the totals shown and the
 * line rows the server keeps, including a cancelled delete and two taps sent before any reply.
 */
package com.torsabex.order.me.instructor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.cart.CartTestSupport;
import com.torsabex.order.cart.IndentDetailActivity;
import com.torsabex.order.me.center.detail.OrderDetailActivity;
import com.torsabex.order.me.instructor.detail.InstructorOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import orderstub.Db;

public class InstructorOrderTest extends CartTestSupport {
    /**
     * Set by orders() and read afterwards to get the intent a row tap started.
     */
    private FragmentActivity host;

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The instructor order list, as tab 2 (isMain) or Me shows it, once loaded with count rows. */
    private RecyclerView orders(boolean isMain, int count) {
        host = host(InstructorOrderCenterFragment.newInstance(isMain));
        RecyclerView orders = host.findViewById(R.id.swipe_target);
        // getChildCount counts laid-out rows, so this waits for the reply and for layout, and lets
        // tests use getChildAt right away.
        TestServer.await(() -> orders.getChildCount() == count);
        return orders;
    }

    private JsonObject line(String gid) {
        return server.db.find("instructorOrderLines", "gdgid", gid);
    }

    @Test
    public void anOpenOrdersQuantityChangeAndDeleteAreKeptByTheServer() {
        RecyclerView orders = orders(true, 1);
        click(orders.getChildAt(0).findViewById(R.id.ll_order));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(InstructorOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        InstructorOrderDetailActivity detail =
                Robolectric.buildActivity(InstructorOrderDetailActivity.class, open).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_cart);
        TextView total = detail.findViewById(R.id.tv_all_price);
        TestServer.await(() -> lines.getChildCount() == 2);
        assertEquals("教官订单商品(2)", text(detail.getWindow().getDecorView(), R.id.tv_tool_title));
        // ¥228.00 is the two lines' total as loaded.
        assertEquals("¥228.00", total.getText().toString());

        // plus on the first line: 2 packs of 5 become 3, 15 units
        ViewGroup stepper = lines.getChildAt(0).findViewById(R.id.amount_view);
        // Child 2 of the stepper is plus: from 228 to 288 is 60 for one pack of 5 units, that is
        // 12 a unit.
        click(stepper.getChildAt(2));
        TestServer.await(() -> "¥288.00".equals(total.getText().toString()));
        assertEquals("共15.00包", text(lines.getChildAt(0), R.id.tv_cart_goods_count));
        assertEquals(15, Db.num(line("300104"), "qty"), 0);
        // The order header's total on the server follows the line change, to within 0.001.
        assertEquals(288, Db.num(server.db.find("instructorOrders", "uuid", "jg-1001-01"), "total"), 0.001);

        click(lines.getChildAt(1).findViewById(R.id.tv_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> lines.getChildCount() == 1);
        assertEquals(null, line("300105"));

        click(detail.findViewById(R.id.tv_commit_order));
        Intent confirmOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(IndentDetailActivity.class.getName(), confirmOrder.getComponent().getClassName());
        // The confirmation screen gets the order uuid under the key extra_uui, spelled as the
        // activity reads it.
        assertEquals("jg-1001-01", confirmOrder.getStringExtra("extra_uui"));
        // ¥180.00 = 288 − 108, the total left after deleting the second line.
        assertEquals("¥180.00", confirmOrder.getStringExtra("extra_price"));
    }

    @Test
    public void cancellingTheDeleteOfALineSteppedToZeroShowsItsAmountAgain() {
        line("300105").addProperty("qty", 24);
        InstructorOrderDetailActivity detail = Robolectric.buildActivity(InstructorOrderDetailActivity.class,
                new Intent().putExtra("uuid-tag", "jg-1001-01")).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_cart);
        TestServer.await(() -> lines.getChildCount() == 2);
        ViewGroup stepper = lines.getChildAt(1).findViewById(R.id.amount_view);

        // Child 0 is the minus button; stepping this line down to zero asks whether to delete it.
        click(stepper.getChildAt(0));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        // After the cancel the stepper shows its amount of 1 again for the 24 units kept.
        assertEquals("1", ((TextView) stepper.getChildAt(1)).getText().toString());
        assertEquals(24, Db.num(line("300105"), "qty"), 0);
    }

    @Test
    public void twoLinesChangedBeforeTheFirstReplyEachShowTheirOwnQuantity() {
        InstructorOrderDetailActivity detail = Robolectric.buildActivity(InstructorOrderDetailActivity.class,
                new Intent().putExtra("uuid-tag", "jg-1001-01")).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_cart);
        TestServer.await(() -> lines.getChildCount() == 2);
        // Only a rise of this line's quantity is checked, so its starting value is recorded here.
        double second = Db.num(line("300105"), "qty");
        ((ViewGroup) lines.getChildAt(0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        ((ViewGroup) lines.getChildAt(1).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        TestServer.await(() -> Db.num(line("300104"), "qty") == 15 && Db.num(line("300105"), "qty") > second);
        // Row 0 must show its own 15 units, not a value taken from the second line's reply.
        assertEquals("共15.00包", text(lines.getChildAt(0), R.id.tv_cart_goods_count));
    }

    @Test
    public void theMeListShowsConfirmedOrdersTooAndOpensTheirOrder() {
        // In the Me mode (isMain false) the list has two rows, the confirmed order among them.
        RecyclerView orders = orders(false, 2);
        assertEquals("已确认", text(orders.getChildAt(1), R.id.order_status));

        click(orders.getChildAt(1).findViewById(R.id.ll_order));
        Intent open = shadowOf(host).getNextStartedActivity();
        // A confirmed order opens the plain OrderDetailActivity with its uuid as orderID, not the
        // instructor detail.
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("jg-1001-02", open.getStringExtra("orderID"));
    }
}
