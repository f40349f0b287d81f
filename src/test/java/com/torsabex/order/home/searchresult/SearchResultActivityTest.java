/*
 * Drives the search result list for a keyword passed as searchTitle, against a fresh server with
 * store 1001 logged in. search builds the activity and waits until the list has rows and the
 * refresh has ended, then lays the list out at 480×4000; row lays it out again before each lookup.
 * Tests check that names match the keyword, that scanner broadcasts replace the keyword, how the
 * stepper changes the cart and stops at the purchase limit, and per-row stock adjustment. For
 * stock adjustment they read 300105 (可乐, barcode 6901234500059) back from the server.
 */
package com.torsabex.order.home.searchresult;

import static com.torsabex.order.home.HomeTestSupport.click;
import static com.torsabex.order.home.HomeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orderstub.Carts;
import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    private OrderServer server;
    private SearchResultActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        HomeTestSupport.loginStore1001();
    }

    @After
    public void tearDown() {
        HomeTestSupport.idle();
    }

    private void search(String keyword) {
        Intent intent = new Intent().putExtra("searchTitle", keyword);
        activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.swipe_target);
        // A non-empty adapter alone may still be refreshing, so the wait also needs the spinner to
        // have stopped.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0
                && !((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        layout();
    }

    /**
     * Exact specs give every row a holder; without a layout pass, findViewHolderForAdapterPosition
     * finds none.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private View row(int position) {
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View stepper(int position, int cell) {
        return HomeTestSupport.stepper(row(position), cell);
    }

    private String amount(int position) {
        return HomeTestSupport.amount(row(position));
    }

    private double draftQty(String gid) {
        return HomeTestSupport.draftQty(server, gid);
    }

    @Test
    public void aKeywordListsTheGoodsWhoseNameHoldsIt() {
        search("ml");
        assertEquals("矿泉水550ml", text(row(0), R.id.tv_goods_name));
        assertEquals("纯牛奶250ml", text(row(3), R.id.tv_goods_name));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(text(row(i), R.id.tv_goods_name).contains("ml"));
        }
        // The multi-row "ml" list shows no stock adjust button on its rows.
        assertNull(row(0).findViewById(R.id.bt_stock_adjust));
    }

    @Test
    public void aScannerBroadcastSearchesTheScannedBarcode() {
        search("ml");
        activity.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", " 6901234500035\r "));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("原味薯片70g", text(row(0), R.id.tv_goods_name));
        assertEquals("6901234500035", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void twoRowsChangedBeforeTheFirstReplyEachShowTheirOwnQuantity() {
        search("ml");
        // No idle between the clicks, so the second change goes out before the first reply is
        // handled.
        stepper(0, 2).performClick();
        stepper(1, 2).performClick();
        TestServer.await(() -> draftQty("300101") == 24 && draftQty("300105") == 24);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ts_goods_cart_count).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ts_goods_cart_count).getVisibility());
    }

    @Test
    public void packsOverThePurchaseLimitAreRefused() {
        // Set before search, so the row loads with 96 / 24 = "4" packs already in the draft.
        Carts.setDraft(server.db, 1001, "300105", 96);
        search("可乐");
        assertEquals("4", amount(0));
        long served = server.served();
        click(stepper(0, 2));
        assertEquals(activity.getString(R.string.over_order_count), toast());
        assertEquals("4", amount(0));
        HomeTestSupport.assertNothingSent(server, served);
    }

    /**
     * Fills the three stock fields of row 0 and submits them with a single click.
     */
    private void adjust(String down, String up, String real) {
        View row = row(0);
        ((EditText) row.findViewById(R.id.et_stock_down)).setText(down);
        ((EditText) row.findViewById(R.id.et_stock_up)).setText(up);
        ((EditText) row.findViewById(R.id.et_stock_real)).setText(real);
        click(row.findViewById(R.id.bt_stock_adjust));
    }

    private JsonObject storedStock() {
        return server.db.find("goodsStock", "gid", "300105");
    }

    @Test
    public void aSingleScannedResultAdjustsTheStoresStock() {
        // Searching 300105's barcode gives one row, starting from lower limit 24.
        search("6901234500059");
        assertEquals("库存下限：24", text(row(0), R.id.tv_stock_down));
        // Lower 30, upper 96, real 20; the screen then shows a suggestion of 72, and the server
        // stores all three values under store 1001.
        adjust("30", "96", "20");
        TestServer.await(() -> text(row(0), R.id.tv_stock_down).equals("库存下限：30"));
        assertEquals("库存调整成功", toast());
        assertEquals("当前库存：20", text(row(0), R.id.tv_stock_current));
        assertEquals("建议数量：72", text(row(0), R.id.tv_stock_suggestion));
        JsonObject stock = storedStock();
        assertEquals(30, Db.num(stock, "lowinv"), 0);
        assertEquals(96, Db.num(stock, "highinv"), 0);
        assertEquals(20, Db.num(stock, "curKucun"), 0);
        assertEquals(1001, Db.num(stock, "storeId"), 0);
    }

    @Test
    public void stockLimitsAreCheckedBeforeTheyAreSent() {
        search("可乐");
        long served = server.served();
        // Each call is refused locally with its own toast: an empty lower limit first, then a
        // lower limit above the upper one.
        adjust("", "72", "10");
        assertEquals("库存调整内容不能为空", toast());
        adjust("80", "72", "10");
        assertEquals("库存下限不能大于库存上限", toast());
        // 可乐 comes in packs of 24: the limits must lie at least 12 apart
        adjust("24", "30", "10");
        assertEquals("上限减下限必须大于等于半个进货规格", toast());
        // None of the three refused adjustments reached the server.
        HomeTestSupport.assertNothingSent(server, served);
    }

    @Test
    public void theStepperPutsPacksInTheCartAndZeroTakesThemOut() {
        search("ml");
        click(stepper(0, 2));
        TestServer.await(() -> draftQty("300101") == 24);
        // Row 2 is 300106, whose single pack is 15 units.
        click(stepper(2, 2));
        TestServer.await(() -> draftQty("300106") == 15);

        // Minus on row 0 clears 300101 while 300106 keeps its 15 units.
        click(stepper(0, 0));
        TestServer.await(() -> draftQty("300101") == 0);
        TestServer.await(() -> row(0).findViewById(R.id.ts_goods_cart_count).getVisibility() == View.INVISIBLE);
        assertEquals("0", amount(0));
        // the cleared row is the one zeroed, not the row edited last
        assertEquals("1", amount(2));
        assertEquals(15, draftQty("300106"), 0);
    }
}
