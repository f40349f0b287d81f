/*
 * Robolectric tests of BaoSunActivity's three pages: goods (0), the loss cart (1) and submitted
 * bills (2), with store 1001 logged in through the globals. Tests change a goods row with its
 * AmountView's plus or minus button. Each result is checked twice: on screen, and in the test
 * server's breakageDrafts and breakageBills tables, read through server.db. Returnable goods show
 * a confirm dialog before the loss is recorded. A loss above stock is refused with a toast. The
 * private helpers depend on the AmountView's child order: minus at 0, amount text at 1, plus at 2.
 */
package com.torsabex.order.me.baosun;

import static com.torsabex.order.me.baosun.StoreOpsTestSupport.click;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.confirm;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.dialog;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.idle;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.row;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.baosun.order.detail.BaoSunOrderDetailActivity;
import com.torsabex.order.view.AmountView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class BaoSunActivityTest {
    /**
     * Kept so tests can query the server's tables directly.
     */
    private OrderServer server;
    private BaoSunActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The globals are set before the activity is built, so the screen opens as store 1001.
        StoreOpsTestSupport.loggedIn(1001);
        activity = Robolectric.buildActivity(BaoSunActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void lossQuantityReachesTheCartAndItsSubmitListsABill() {
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        // The first goods type lists two rows.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // 全麦吐司 (type 11, not returnable): one unit lost.
        click(plus(row(goods, 0)));
        TestServer.await(() -> lossShown(row(goods, 0)).equals("1.0"));
        // The 0 delta is for comparing doubles: the draft for 20001 holds exactly 1.
        assertEquals(1, lossQty("20001"), 0);

        // Tab 0 closes the screen, so tab 2 shows pager page 1, the cart.
        StoreOpsTestSupport.tab(activity, 2);
        RecyclerView cart = page(1).findViewById(R.id.rv_cart);
        TestServer.await(() -> cart.getAdapter().getItemCount() == 1);
        assertEquals("报损列表(1)", text(page(1), R.id.tv_tool_title));
        // The cart holds one unit, shown here as ¥6.50.
        assertEquals("¥6.50", text(page(1), R.id.tv_all_price));

        click(page(1).findViewById(R.id.tv_commit_order));
        // After the confirmed submit the pager moves to page 2, and the test waits for that.
        confirm();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        TestServer.await(() -> pager.getCurrentItem() == 2);
        RecyclerView bills = page(2).findViewById(R.id.swipe_target);
        TestServer.await(() -> bills.getAdapter().getItemCount() == 1);
        // The submit leaves one bill for store 1001 and removes every draft line.
        List<JsonObject> stored = server.db.where("breakageBills", row -> Db.num(row, "storeId") == 1001);
        assertEquals(1, stored.size());
        assertTrue(server.db.where("breakageDrafts", row -> true).isEmpty());
        // The goods page heard the submit and shows the emptied draft again.
        TestServer.await(() -> amount(row(goods, 0)).equals("0"));

        click(row(bills, 0).findViewById(R.id.ll_order));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoSunOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        BaoSunOrderDetailActivity lines = Robolectric.buildActivity(BaoSunOrderDetailActivity.class, detail).setup().get();
        RecyclerView lineList = lines.findViewById(R.id.rv_order_detail_list);
        // The wait also covers a null adapter, which getAdapter() returns until one is set.
        TestServer.await(() -> lineList.getAdapter() != null && lineList.getAdapter().getItemCount() == 1);
        // On this screen's rows, order_price shows the goods name and order_status the quantity.
        assertEquals("全麦吐司", text(row(lineList, 0), R.id.order_price));
        assertEquals("1.0", text(row(lineList, 0), R.id.order_status));
    }

    @Test
    public void returnableGoodsAskFirstAndClearingARowZeroesThatRow() {
        RecyclerView types = page(0).findViewById(R.id.rv_goods_big_type);
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // Type 12: 鲜牛奶 (not returnable), then 原味酸奶 (returnable).
        click(row(types, 1).findViewById(R.id.ll_big_type));
        TestServer.await(() -> "鲜牛奶950ml".equals(text(row(goods, 0), R.id.tv_goods_name)));

        click(plus(row(goods, 0)));
        TestServer.await(() -> lossShown(row(goods, 0)).equals("1.0"));
        click(plus(row(goods, 1)));
        // A returnable goods row asks first; nothing is drafted until confirm.
        assertEquals("该商品为可退商品，确认是否报损？", text(dialog().getWindow().getDecorView(), android.R.id.message));
        confirm();
        TestServer.await(() -> lossShown(row(goods, 1)).equals("1.0"));

        // Child 0 is the minus button; pressing it on a row at 1 clears that row only.
        click(((ViewGroup) amountView(row(goods, 0))).getChildAt(0));
        TestServer.await(() -> lossShown(row(goods, 0)).isEmpty());
        // lossQty reads 0 both for a zero line and for a missing one.
        assertEquals(0, lossQty("20003"), 0);
        assertEquals(1, lossQty("20004"), 0);
        assertEquals("0", amount(row(goods, 0)));
        assertEquals("1.0", lossShown(row(goods, 1)));
        assertEquals("1", amount(row(goods, 1)));

        // A loss above the stock (30) is refused and reported.
        amountView(row(goods, 1)).setAmount(30);
        click(plus(row(goods, 1)));
        TestServer.await(() -> "报损数量不能大于库存".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the draft at 1.
        assertEquals(1, lossQty("20004"), 0);
    }

    @Test
    public void twoRowsChangedBeforeTheFirstReplyEachShowTheirOwnLossAndCanBeRecycled() {
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // Both buttons are taken before any click, because row() idles the looper and would
        // deliver the first reply early.
        View first = plus(row(goods, 0));
        View second = plus(row(goods, 1));
        // performClick does not idle, so the second click happens before the first reply is
        // handled.
        first.performClick();
        // 奶油蛋糕卷 is returnable: its question is confirmed before the first reply is shown
        second.performClick();
        // confirm idles, so both replies are handled from here on.
        confirm();
        TestServer.await(() -> lossQty("20001") == 1 && lossQty("20002") == 1);
        assertEquals("1.0", lossShown(row(goods, 0)));
        assertEquals("1.0", lossShown(row(goods, 1)));
        // The first row's holder must be recyclable again once both replies are shown.
        assertTrue(goods.getChildViewHolder(row(goods, 0)).isRecyclable());
    }

    @Test
    public void cancellingTheReturnableQuestionPutsTheAmountBack() {
        RecyclerView types = page(0).findViewById(R.id.rv_goods_big_type);
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // Type 12: 原味酸奶 (returnable) is the second row.
        click(row(types, 1).findViewById(R.id.ll_big_type));
        TestServer.await(() -> "鲜牛奶950ml".equals(text(row(goods, 0), R.id.tv_goods_name)));

        click(plus(row(goods, 1)));
        // Cancelling the dialog, not a button, is the path tested here.
        dialog().cancel();
        // Runs the cancel handling before the row is read.
        idle();
        assertEquals("0", amount(row(goods, 1)));
        assertEquals(0, lossQty("20004"), 0);
    }

    /**
     * Returns the qty of the first draft line with that gid, or 0 when there is none.
     */
    private double lossQty(String gid) {
        List<JsonObject> lines = server.db.where("breakageDrafts", row -> gid.equals(Db.str(row, "goodsgid")));
        return lines.isEmpty() ? 0 : Db.num(lines.get(0), "qty");
    }

    /**
     * The page is found by the fragment tag the ViewPager gives it.
     */
    private View page(int position) {
        return StoreOpsTestSupport.page(activity, position);
    }

    /** The loss quantity the row shows; "" while it shows none. */
    private static String lossShown(View row) {
        TextSwitcher count = row.findViewById(R.id.ts_goods_cart_count);
        // A switcher that is not VISIBLE counts as showing no loss.
        return count.getVisibility() != View.VISIBLE ? "" : ((TextView) count.getCurrentView()).getText().toString();
    }

    private static AmountView amountView(View row) {
        return row.findViewById(R.id.amount_view);
    }

    /**
     * Index 2 is the plus button.
     */
    private static View plus(View row) {
        return ((ViewGroup) amountView(row)).getChildAt(2);
    }

    /**
     * Index 1 is the amount text.
     */
    private static String amount(View row) {
        return ((TextView) ((ViewGroup) amountView(row)).getChildAt(1)).getText().toString();
    }
}
