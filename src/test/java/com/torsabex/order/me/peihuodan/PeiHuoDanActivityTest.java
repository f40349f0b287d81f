/*
 * Checks the receiving screens. These are the list of delivery documents, the per-line detail
 * where received quantities are entered and kept in ObjectBox, and the submission of a receipt. A
 * submitted receipt marks the document received and, for a short line, creates a difference
 * document. setUp starts a fresh server and logs store 1001 in, and it skips the tests when no
 * ObjectBox store is available. The store is closed after each test. Tests read the box directly
 * to see what the screens saved, and they compare server.served() counts to show a screen reused
 * stored lines instead of asking the server.
 */
package com.torsabex.order.me.peihuodan;

import static com.torsabex.order.me.baosun.StoreOpsTestSupport.click;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.confirm;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.dialog;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.idle;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.press;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.row;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.PHDDetailBean;
import com.torsabex.order.me.baosun.StoreOpsTestSupport;
import com.torsabex.order.me.chayidan.ChayiDanActivity;
import com.torsabex.order.me.chayidan.detail.CYDDetailActivity;
import com.torsabex.order.me.peihuodan.detail.PHDDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util.ObjectBoxHolder;
import io.objectbox.Box;
import orderstub.Db;
import orderstub.OrderServer;

/** Receiving: the delivery documents, their received quantities kept in ObjectBox, and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PeiHuoDanActivityTest {
    private OrderServer server;
    /**
     * Box of stored detail lines, read by the tests to see what the detail screen saved or
     * deleted.
     */
    private Box<PHDDetailBean> box;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        StoreOpsTestSupport.loggedIn(1001);
        // When getBoxStore returns null, for example where the native library cannot load, the
        // tests are skipped rather than failing.
        assumeTrue("the receiving store (ObjectBox) needs an x86-64 JVM", ObjectBoxHolder.getBoxStore() != null);
        box = ObjectBoxHolder.getBoxStore().boxFor(PHDDetailBean.class);
    }

    @After
    public void tearDown() {
        idle();
        // Closed only if a store exists, because setUp may have stopped at the assumption.
        if (ObjectBoxHolder.getBoxStore() != null) {
            ObjectBoxHolder.getBoxStore().close();
        }
    }

    @Test
    public void oldStoredLinesArePurgedOnOpeningTheList() {
        PHDDetailBean old = line("PH2026121601", 1);
        // The list's cut-off lies between 47 and 49 hours, so the 49-hour line must be purged and
        // the 47-hour one kept.
        old.createDate = new Date(System.currentTimeMillis() - 49L * 3600 * 1000);
        PHDDetailBean recent = line("PH2026121601", 2);
        recent.createDate = new Date(System.currentTimeMillis() - 47L * 3600 * 1000);
        box.put(old);
        box.put(recent);

        // Opening the list is enough, because the purge happens during setup without any request
        // being awaited.
        Robolectric.buildActivity(PeiHuoDanActivity.class).setup();

        List<PHDDetailBean> kept = box.getAll();
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(0).line);
    }

    @Test
    public void enteredQuantityIsKeptWhenTheDetailIsOpenedAgain() {
        PeiHuoDanActivity list = Robolectric.buildActivity(PeiHuoDanActivity.class).setup().get();
        RecyclerView docs = list.findViewById(R.id.swipe_target);
        TestServer.await(() -> docs.getAdapter().getItemCount() == 2);
        // The receive button stays disabled until a document row has been selected.
        assertFalse(list.findViewById(R.id.bt_phd).isEnabled());
        click(row(docs, 0));
        click(list.findViewById(R.id.bt_phd));
        Intent receive = shadowOf(list).getNextStartedActivity();

        ActivityController<PHDDetailActivity> first = Robolectric.buildActivity(PHDDetailActivity.class, receive).setup();
        RecyclerView lines = first.get().findViewById(R.id.rv_order_detail_list);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 3);
        // Opening the detail stores all three lines in the box before any quantity is entered.
        assertEquals(3, box.count());
        click(row(lines, 0).findViewById(R.id.phd_real_num));
        enter("20");
        // Quantities are shown as decimals, so an entry of 20 reads "20.0".
        assertEquals("20.0", realQty(lines, 0));
        // Destroying the first screen fully means the second screen has to rebuild its lines.
        first.pause().stop().destroy();

        // Request count so far. If it is unchanged after reopening, no detail request went out.
        long asked = server.served();
        ActivityController<PHDDetailActivity> again = Robolectric.buildActivity(PHDDetailActivity.class, receive).setup();
        RecyclerView restored = again.get().findViewById(R.id.rv_order_detail_list);
        // Only idles instead of awaiting, since the lines should come from the box without any
        // server round trip.
        idle();
        assertEquals(3, restored.getAdapter().getItemCount());
        assertEquals("20.0", realQty(restored, 0));
        assertEquals("no detail request: the lines came from the local store", asked, server.served());

        // A long press on back wipes every stored line after the confirmation.
        again.get().findViewById(R.id.iv_back).performLongClick();
        confirm();
        assertEquals(0, box.count());
        // After the wipe the screen is also finishing.
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void firstEntryAboveTheDeliveredQuantityIsRefused() {
        PeiHuoDanActivity list = Robolectric.buildActivity(PeiHuoDanActivity.class).setup().get();
        RecyclerView docs = list.findViewById(R.id.swipe_target);
        TestServer.await(() -> docs.getAdapter().getItemCount() == 2);
        PHDDetailActivity detail = openFirstDocument(list);
        RecyclerView lines = detail.findViewById(R.id.rv_order_detail_list);
        assertEquals("24.0", text(row(lines, 0), R.id.phd_num));

        click(row(lines, 0).findViewById(R.id.phd_real_num));
        enter("25");
        assertEquals("实收数不能大于配货数", ShadowToast.getTextOfLatestToast());
        // The refused entry leaves the field empty, and no stored line holds 25.
        assertEquals("", realQty(lines, 0));
        assertEquals(0, box.query().build().find().stream().filter(b -> b.realQty == 25).count());
    }

    @Test
    public void shortReceiptMakesADifferenceDocumentAndRefreshesTheList() {
        PeiHuoDanActivity list = Robolectric.buildActivity(PeiHuoDanActivity.class).setup().get();
        RecyclerView docs = list.findViewById(R.id.swipe_target);
        TestServer.await(() -> docs.getAdapter().getItemCount() == 2);
        PHDDetailActivity detail = openFirstDocument(list);
        RecyclerView lines = detail.findViewById(R.id.rv_order_detail_list);
        // Commit stays disabled until quantities have been entered.
        assertFalse(detail.findViewById(R.id.bt_phd_commit).isEnabled());

        // Receive all, then only 10 of the 12 柠檬茶 (line 2).
        menu(detail, R.id.menu_all);
        confirm();
        // Receive-all writes a quantity into every stored line, so none keeps realQty -1.
        assertEquals(0, box.query().build().find().stream().filter(b -> b.realQty == -1).count());
        click(row(lines, 1).findViewById(R.id.phd_real_num));
        // The line already holds a value from receive-all, so it is changed through modify, which
        // presses the neutral button.
        modify("10");
        assertTrue(detail.findViewById(R.id.bt_phd_commit).isEnabled());
        click(detail.findViewById(R.id.bt_phd_commit));
        confirm();
        // The detail finishes once the receipt is accepted. By then the box has been emptied and
        // the server document reads 已收货.
        TestServer.await(detail::isFinishing);

        assertEquals(0, box.count());
        assertEquals("已收货", Db.str(server.db.find("peihuodan", "stkNum", "PH2026121601"), "statName"));
        // The list heard the receipt: the document has left the not-yet-received list.
        TestServer.await(() -> docs.getAdapter().getItemCount() == 1);

        ChayiDanActivity differences = Robolectric.buildActivity(ChayiDanActivity.class).setup().get();
        RecyclerView diffDocs = differences.findViewById(R.id.swipe_target);
        // The difference list now holds two documents, and the newest is for PH2026121601 and not
        // yet reviewed.
        TestServer.await(() -> diffDocs.getAdapter().getItemCount() == 2);
        View newest = row(diffDocs, 0);
        assertEquals("配货单号：PH2026121601", text(newest, R.id.tv_status));
        assertEquals("状态：未审核", text(newest, R.id.tv_end_time));
        click(newest);
        CYDDetailActivity diffLines = Robolectric.buildActivity(CYDDetailActivity.class,
                shadowOf(differences).getNextStartedActivity()).setup().get();
        RecyclerView diffList = diffLines.findViewById(R.id.swipe_target);
        TestServer.await(() -> diffList.getAdapter().getItemCount() == 1);
        View diff = row(diffList, 0);
        assertEquals("商品名称：柠檬茶500ml", text(diff, R.id.tv_goods_name));
        assertEquals("实收数：10.0", text(diff, R.id.tv_shs));
        // The difference is the 12 delivered minus the 10 received, which is 2.0.
        assertEquals("申请差异数：2.0", text(diff, R.id.tv_cys));
    }

    @Test
    public void receivedDocumentOpensReadOnly() {
        PeiHuoDanActivity list = Robolectric.buildActivity(PeiHuoDanActivity.class).setup().get();
        RecyclerView docs = list.findViewById(R.id.swipe_target);
        TestServer.await(() -> docs.getAdapter().getItemCount() == 2);
        click(list.findViewById(R.id.tv_peihuodan_type));
        // Chooses the third entry of the type dialog, which lists one received document whose row
        // has no select box.
        dialog().getListView().performItemClick(null, 2, 2);
        TestServer.await(() -> docs.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, row(docs, 0).findViewById(R.id.iv_phd_select).getVisibility());

        click(row(docs, 0));
        PHDDetailActivity detail = Robolectric.buildActivity(PHDDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_order_detail_list);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        // A received document hides commit and the quantity fields, and nothing is stored locally.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_phd_commit).getVisibility());
        assertEquals(View.GONE, row(lines, 0).findViewById(R.id.phd_real_num).getVisibility());
        assertEquals(0, box.count());
    }

    /** Opens the three lines of PH2026121601 for receiving, as its row's 收货 does. */
    private static PHDDetailActivity openFirstDocument(PeiHuoDanActivity list) {
        // Calls launchDetail with a one-number list and true, then builds the started activity and
        // waits for its three lines, without selecting a row.
        PHDDetailActivity.launchDetail(list, new ArrayList<>(Collections.singletonList("PH2026121601")), true);
        PHDDetailActivity detail = Robolectric.buildActivity(PHDDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_order_detail_list);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 3);
        return detail;
    }

    /** A stored line of the document. */
    private static PHDDetailBean line(String stkNum, int line) {
        // createDate is left unset, for the caller to fill in as the purge test does.
        PHDDetailBean bean = new PHDDetailBean();
        bean.stkNum = stkNum;
        bean.line = line;
        bean.goodsName = "line " + line;
        return bean;
    }

    private static String realQty(RecyclerView lines, int position) {
        return text(row(lines, position), R.id.phd_real_num);
    }

    /**
     * Fires the toolbar menu item directly, then idles so the dialog it opens is showing for
     * confirm().
     */
    private static void menu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void enter(String value) {
        // A first entry is committed with confirm(), while modify() below uses the neutral button.
        fill(value);
        confirm();
    }

    private static void modify(String value) {
        fill(value);
        press(DialogInterface.BUTTON_NEUTRAL);
    }

    private static void fill(String value) {
        ((EditText) dialog().findViewById(R.id.et_amount)).setText(value);
    }
}
