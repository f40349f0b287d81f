/*
 * Robolectric tests of RebackActivity's goods, cart and orders pages, driven through ReturnsUi
 * taps and checked against the server's db tables. Each test opens the screen with
 * HostScreen.open(). Some tests first seed return-cart lines with addToCart, so the cart page
 * finds them on its first load. Server replies arrive asynchronously, so every check of the screen
 * or db after an action waits with TestServer.await. cart() is the server-side view of what the
 * goods and cart pages have written.
 */
package com.torsabex.order.me.reback;

import static com.torsabex.order.me.reback.ReturnsUi.amount;
import static com.torsabex.order.me.reback.ReturnsUi.choose;
import static com.torsabex.order.me.reback.ReturnsUi.click;
import static com.torsabex.order.me.reback.ReturnsUi.confirm;
import static com.torsabex.order.me.reback.ReturnsUi.count;
import static com.torsabex.order.me.reback.ReturnsUi.plus;
import static com.torsabex.order.me.reback.ReturnsUi.row;
import static com.torsabex.order.me.reback.ReturnsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.home.scan.ScanActivity;
import com.torsabex.order.me.reback.order.detail.RebackRebackOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model.CodeBean;
import app.util.RxBus;
import orderstub.Db;

/** 我要退货: goods, return cart and return orders against the order server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RebackActivityTest extends HostScreen<RebackActivity> {
    public RebackActivityTest() {
        super(RebackActivity.class);
    }

    /**
     * Re-queries on each call, so an await that calls it sees rows the screen has just written.
     * Only store 1001's lines count.
     */
    private List<JsonObject> cart() {
        return server.db.where("rebackCart", line -> Db.num(line, "storeId") == 1001);
    }

    /** A line of store 1001's return cart, as the goods page would have added it. */
    private void addToCart(String gid, int qty) {
        // Copies name, munit and price from the rebackGoods row with that gdgid, storing the price
        // as psprice. The cartID is "L" plus the id, so R001 gives LR001. Must run before open()
        // if the cart page's first load is to include the line.
        JsonObject goods = server.db.find("rebackGoods", "gdgid", gid);
        JsonObject line = server.db.insert("rebackCart", new JsonObject());
        line.addProperty("storeId", 1001);
        line.addProperty("cartID", "L" + gid);
        line.addProperty("gdgid", gid);
        line.addProperty("name", Db.str(goods, "name"));
        line.addProperty("munit", Db.str(goods, "munit"));
        line.addProperty("psprice", Db.num(goods, "price"));
        line.addProperty("qty", qty);
        line.addProperty("type", "门店退货");
    }

    @Test
    public void tabsShowThePagesTheFirstClosesAndPageSwitchShowsOrders() {
        open();
        checkTabs(activity.vpContent);
    }

    @Test
    public void aReturnQuantityOnAGoodsRowShowsInTheReturnCart() {
        open();
        // The goods list loads asynchronously, and row() returns null until the row is laid out.
        TestServer.await(() -> row(page(0), R.id.swipe_target, "红烧牛肉面") != null);
        plus(row(page(0), R.id.swipe_target, "红烧牛肉面"));
        // Waiting for "1" makes the second tap start after the first reply, unlike the overlapping
        // taps in the next test.
        TestServer.await(() -> amount(row(page(0), R.id.swipe_target, "红烧牛肉面")).equals("1"));
        plus(row(page(0), R.id.swipe_target, "红烧牛肉面"));
        // Two taps on one goods row must give a single cart line with quantity 2, not two lines.
        TestServer.await(() -> cart().size() == 1 && Db.num(cart().get(0), "qty") == 2);

        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> row(page(1), R.id.rv_cart, "红烧牛肉面") != null);
        assertEquals("2", amount(row(page(1), R.id.rv_cart, "红烧牛肉面")));
        // The title counts cart lines, 1 here, not the quantity 2.
        assertEquals("退货车(1)", text(page(1), R.id.tv_tool_title));
        // ¥7.00 for quantity 2 means the seeded unit price is 3.50.
        assertEquals("¥7.00", text(page(1), R.id.tv_all_price));
    }

    @Test
    public void twoTapsBeforeTheFirstReplyReturnWhatTheRowShowsAndTheRowCanBeRecycled() {
        open();
        TestServer.await(() -> row(page(0), R.id.swipe_target, "红烧牛肉面") != null);
        // Holds the "+" view and calls performClick without idle(), so the second tap lands before
        // the first reply is handled.
        View plus = ((ViewGroup) row(page(0), R.id.swipe_target, "红烧牛肉面").findViewById(R.id.amount_view)).getChildAt(2);
        plus.performClick();
        plus.performClick();
        TestServer.await(() -> cart().size() == 1);
        assertEquals(2, (int) Db.num(cart().get(0), "qty"));
        // The amount the row shows must agree with the server's quantity after the overlapping
        // taps.
        assertEquals("2", amount(row(page(0), R.id.swipe_target, "红烧牛肉面")));
        RecyclerView list = page(0).findViewById(R.id.swipe_target);
        // The row's view holder must still be recyclable after the two overlapping taps.
        assertTrue(list.getChildViewHolder(row(page(0), R.id.swipe_target, "红烧牛肉面")).isRecyclable());
    }

    @Test
    public void aRowThatNeedsAReasonIsRefusedUntilOneIsPicked() {
        open();
        TestServer.await(() -> row(page(0), R.id.swipe_target, "矿泉水550ml") != null);
        View water = row(page(0), R.id.swipe_target, "矿泉水550ml");
        // This goods row needs a reason, so "+" without one only toasts, and the empty cart shows
        // that nothing reached the server.
        plus(water);
        assertEquals("请选择退货原因！", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        click(water.findViewById(R.id.tv_reback_type));
        // Picks the second item of the reason dialog. The test expects it to show on the row as
        // 包装破损 and to be stored as the cart line's reason.
        choose(1);
        assertEquals("包装破损", text(water, R.id.tv_reback_type));
        plus(water);
        TestServer.await(() -> cart().size() == 1);
        assertEquals("包装破损", Db.str(cart().get(0), "reason"));
        assertEquals(1, (int) Db.num(cart().get(0), "qty"));
    }

    @Test
    public void aReloadedRowShowsItsOwnReasonNotTheOnePickedBefore() {
        open();
        TestServer.await(() -> row(page(0), R.id.swipe_target, "矿泉水550ml") != null);
        click(row(page(0), R.id.swipe_target, "矿泉水550ml").findViewById(R.id.tv_reback_type));
        choose(1);
        assertEquals("包装破损", text(row(page(0), R.id.swipe_target, "矿泉水550ml"), R.id.tv_reback_type));

        // The request count is taken before the search, so the await waits for a fresh reply
        // rather than accepting the list already shown.
        long served = server.served();
        click(page(0).findViewById(R.id.tv_search));
        TestServer.await(() -> server.served() > served && row(page(0), R.id.swipe_target, "矿泉水550ml") != null);
        // After the reload, the row must show the placeholder prompt again, not the reason picked
        // on the old row.
        assertEquals("选择退货原因", text(row(page(0), R.id.swipe_target, "矿泉水550ml"), R.id.tv_reback_type));
    }

    @Test
    public void aScannedCodeSearchesTheGoods() {
        // The permission is granted before open(), because the test expects the scan tap to start
        // ScanActivity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 4);

        click(page(0).findViewById(R.id.iv_scan));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("isReback", false));
        // Plays the scanner's answer by posting a CodeBean. The four goods narrow to the one with
        // that barcode, and the code fills the search box.
        RxBus.getDefault().post(new CodeBean("6901234500042"));
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 1);
        assertNotNull(row(page(0), R.id.swipe_target, "纯牛奶250ml"));
        assertEquals("6901234500042", text(page(0), R.id.et_search));
    }

    @Test
    public void deletingNeedsACheckedLineAndRemovesTheCheckedOnes() {
        addToCart("R001", 2);
        addToCart("R003", 1);
        open();
        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> count(page(1), R.id.rv_cart) == 2);

        // The test expects select-all here to leave no line checked, so the delete that follows
        // only shows empty_delete_hint.
        click(page(1).findViewById(R.id.tv_select_all));
        click(page(1).findViewById(R.id.tv_delete_selected));
        assertEquals(activity.getString(R.string.empty_delete_hint), ShadowToast.getTextOfLatestToast());

        // Checks only the 雪饼 line, which was seeded as R003, so R001 is the line that must remain.
        click(row(page(1), R.id.rv_cart, "雪饼").findViewById(R.id.iv_cart_goods_select));
        click(page(1).findViewById(R.id.tv_delete_selected));
        // Answers the deletion dialog. Nothing is removed without this confirmation.
        confirm();
        TestServer.await(() -> count(page(1), R.id.rv_cart) == 1);
        assertEquals(1, cart().size());
        assertEquals("R001", Db.str(cart().get(0), "gdgid"));
    }

    @Test
    public void submittingTheCheckedLinesMakesAnOrderListedWithItsLines() {
        addToCart("R001", 4);
        open();
        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> count(page(1), R.id.rv_cart) == 1);

        click(page(1).findViewById(R.id.tv_commit_order));
        confirm();
        // After the submit the pager moves to the orders page by itself, and the submitted lines
        // leave the cart.
        TestServer.await(() -> activity.vpContent.getCurrentItem() == 2);
        assertTrue(cart().isEmpty());
        TestServer.await(() -> count(page(2), R.id.swipe_target) == 2);

        // The new order's row shows 已提交. Its detail intent must carry the orderid of rebackOrders'
        // second row, index 1.
        click(row(page(2), R.id.swipe_target, "已提交"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Db.str(server.db.table("rebackOrders").get(1), "orderid"), opened.getStringExtra("orderID"));
        View detail = Robolectric.buildActivity(RebackRebackOrderDetailActivity.class, opened).setup().get()
                .getWindow().getDecorView();
        TestServer.await(() -> row(detail, R.id.rv_order_detail_list, "红烧牛肉面") != null);
        View line = row(detail, R.id.rv_order_detail_list, "红烧牛肉面");
        assertEquals("4袋", text(line, R.id.order_count));
        // 14.00元 is 4 × 3.50, the same unit price as the ¥7.00 for 2 in the cart test.
        assertEquals("14.00元", text(line, R.id.order_price));
    }
}
