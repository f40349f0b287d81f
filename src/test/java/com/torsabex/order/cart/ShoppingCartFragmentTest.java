/*
 * Tests the cart tab against store 1001's three seeded draft lines, two of them checked. It covers
 * the list and total, opening a line's goods detail, checking lines, the quantity stepper,
 * deleting one row or the checked rows, and the commit button. The fragment is hosted in a plain
 * activity after the store has been logged in through the globals. Most changes go to the server
 * first. Each test waits for the screen to show the answer, then reads the server's draftGoods
 * table to confirm what was stored.
 */
package com.torsabex.order.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.home.detail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.NamedAmount;
import app.model.OrderChangedEvent;
import app.util.RxBus;
import orderstub.Db;

public class ShoppingCartFragmentTest extends CartTestSupport {
    private FragmentActivity activity;

    /** The cart tab of the given store. */
    private static FragmentActivity host(ShoppingCartFragment fragment, int storeId, boolean zhiying) {
        // Sets the store before hosting, so the fragment is created as that store.
        loginAs(storeId, zhiying);
        return host(fragment);
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rv_cart);
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.tv_all_price)).getText().toString();
    }

    @Test
    public void seededCartListsWithTheTotalOfTheCheckedRows() {
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        // The rows appear only after the cart request has been answered, so the test waits for all
        // three.
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        // The title carries the number of lines in the cart.
        assertEquals("进货车(3)", ((TextView) activity.findViewById(R.id.tv_tool_title)).getText().toString());
        // 12.0 × 5 × 2 + 3.0 × 10 × 3; the unchecked 4.0 × 20 × 2 stays out
        assertEquals("¥210.00", total());
        TextView firstCount = rows().getChildAt(0).findViewById(R.id.tv_cart_goods_count);
        // The first row, 2 packs of 5, shows its count of 10 with two decimals and its unit.
        assertEquals("共10.00包", firstCount.getText().toString());

        click(rows().getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a row opens the goods detail, with the row's goods passed as a Serializable
        // extra.
        assertEquals("300104", ((GoodsBean) detail.getSerializableExtra("extra")).gid);

        click(activity.findViewById(R.id.tv_commit_order));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndentDetailActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("¥210.00", confirm.getStringExtra("extra_price"));
        // The confirmation screen gets the shown total and an empty uuid, meaning the draft cart.
        assertEquals("", confirm.getStringExtra("extra_uui"));
    }

    @Test
    public void checkingARowOrAllChangesTheTotalOnTheServersAnswer() {
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        // Unchecking the second row, d2 at 3.0 × 10 × 3 = 90, leaves 210 − 90 = 120 once the
        // server confirms.
        click(rows().getChildAt(1).findViewById(R.id.iv_cart_goods_select));
        TestServer.await(() -> total().equals("¥120.00"));
        assertEquals(0, Db.num(server.db.find("draftGoods", "id", "d2"), "ischecked"), 0);

        click(activity.findViewById(R.id.tv_select_all));
        // Checking all adds back d2's 90 and d3's 4.0 × 20 × 2 = 160, giving 120 + 90 + 160 = 370.
        TestServer.await(() -> total().equals("¥370.00"));
        for (JsonObject line : server.db.table("draftGoods")) {
            assertEquals(1, Db.num(line, "ischecked"), 0);
        }
    }

    @Test
    public void theStepperSetsTheQuantityAndDeleteRemovesTheRow() {
        double[] posted = new double[1];
        RxBus.getDefault().toObservable(NamedAmount.class).subscribe(e -> posted[0] = e.amount);
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        // 2 packs of 5 become 3
        click(((ViewGroup) rows().getChildAt(0).findViewById(R.id.amount_view)).getChildAt(2));
        // One more pack of 5 at 12.0 adds 60, so 210 + 60 = 270, and the stored quantity becomes
        // 15.
        TestServer.await(() -> total().equals("¥270.00"));
        assertEquals(15, Db.num(server.db.find("draftGoods", "id", "d1"), "qty"), 0);
        // The stepper posts the new quantity on the bus as a NamedAmount.
        assertEquals(15, posted[0], 0);

        click(rows().getChildAt(0).findViewById(R.id.tv_delete));
        // Delete asks first; only the dialog's positive button removes the row.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> rows().getAdapter().getItemCount() == 2);
        assertNull(server.db.find("draftGoods", "id", "d1"));
        // Deleting the row posts an amount of 0.
        assertEquals(0, posted[0], 0);
    }

    @Test
    public void twoRowsChangedBeforeTheFirstReplyEachShowTheirOwnQuantity() {
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        ((ViewGroup) rows().getChildAt(0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        ((ViewGroup) rows().getChildAt(1).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        // Both increments were sent before either reply was handled, so the test waits until the
        // server has stored both: d1 goes from 10 to 15 and d2 from 30 to 40.
        TestServer.await(() -> Db.num(server.db.find("draftGoods", "id", "d1"), "qty") == 15
                && Db.num(server.db.find("draftGoods", "id", "d2"), "qty") == 40);
        // Each row must show its own new quantity, so each reply has to be applied to the row it
        // was sent for.
        assertEquals("共15.00包", ((TextView) rows().getChildAt(0).findViewById(R.id.tv_cart_goods_count)).getText().toString());
        assertEquals("共40.00杯", ((TextView) rows().getChildAt(1).findViewById(R.id.tv_cart_goods_count)).getText().toString());
    }

    @Test
    public void aQuantityReplyAfterDeleteSelectedIsTakenAndTheCheckedRowsGo() {
        boolean[] changed = new boolean[1];
        RxBus.getDefault().toObservable(OrderChangedEvent.class).subscribe(e -> changed[0] = true);
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        click(((ViewGroup) rows().getChildAt(0).findViewById(R.id.amount_view)).getChildAt(2));
        click(activity.findViewById(R.id.tv_delete_selected));
        // The quantity request still goes through while the delete dialog is open.
        TestServer.await(() -> Db.num(server.db.find("draftGoods", "id", "d1"), "qty") == 15);
        // Half a second more gives the quantity reply time to be handled before the toast is
        // checked.
        long replied = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > replied);
        // the reply finds no row to update and shows no error
        assertNull(ShadowToast.getTextOfLatestToast());

        // Confirming removes both checked rows, d1 and d2, leaves only the unchecked d3 and posts
        // OrderChangedEvent.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> rows().getAdapter().getItemCount() == 1);
        assertTrue(changed[0]);
        assertEquals("d3", Db.str(server.db.table("draftGoods").get(0), "id"));
    }

    @Test
    public void deletingWithNothingCheckedShowsTheHint() {
        // Every seeded line is unchecked before the tab loads, so there is nothing for delete to
        // remove.
        for (JsonObject line : server.db.table("draftGoods")) {
            line.addProperty("ischecked", 0);
        }
        activity = host(ShoppingCartFragment.newInstance(), 1001, false);
        TestServer.await(() -> rows().getAdapter().getItemCount() == 3);

        click(activity.findViewById(R.id.tv_delete_selected));

        assertEquals("请先勾选要删除的商品", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog appears; the hint toast is all that is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals(3, server.db.table("draftGoods").size());
    }

    @Test
    public void aDirectlyRunStoreCannotCommit() {
        // For store 1002 logged in with zhiying set, the commit button is disabled straight away,
        // without waiting on the server.
        activity = host(ShoppingCartFragment.newInstance(), 1002, true);
        assertFalse(activity.findViewById(R.id.tv_commit_order).isEnabled());
    }
}
