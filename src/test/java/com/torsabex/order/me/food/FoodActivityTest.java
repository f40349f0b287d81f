/*
 * Drives FoodActivity's pages 0 to 2 (goods, cart and orders) for store 1001 against the stub
 * server, whose xsDrafts table holds cart lines and whose orders table holds submitted orders.
 * setUp builds a fresh activity for each test; page() and StoreOpsTestSupport.tab() move between
 * pages, and order() opens a goods row's amount dialog, types a pack count and confirms. The main
 * test follows one item from goods row to cart to a submitted order and its detail screen; the
 * other two start from orderTwoPacksAndOpenTheCart and then delete or unselect that cart line.
 * tearDown idles the main looper.
 */
package com.torsabex.order.me.food;

import static com.torsabex.order.me.baosun.StoreOpsTestSupport.click;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.confirm;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.dialog;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.idle;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.row;
import static com.torsabex.order.me.baosun.StoreOpsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.baosun.StoreOpsTestSupport;
import com.torsabex.order.me.center.detail.OrderDetailActivity;
import com.torsabex.order.view.CheckableImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {
    private OrderServer server;
    private FoodActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        StoreOpsTestSupport.loggedIn(1001);
        activity = Robolectric.buildActivity(FoodActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void orderedFoodReachesTheCartAndItsSubmitListsAnOrder() {
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // 金枪鱼饭团 comes in packs of 2 at 3.5 a unit: 3 packs are 6 units.
        order(row(goods, 0), "3");
        // The row shows packs (3) while the server's draft holds units (6).
        TestServer.await(() -> "3".equals(text(row(goods, 0), R.id.tv_food_order)));
        assertEquals(6, Db.num(draft("40001"), "qty"), 0);
        // After the row's update its view holder must still be recyclable, not left pinned by the
        // change.
        assertTrue(goods.getChildViewHolder(row(goods, 0)).isRecyclable());

        StoreOpsTestSupport.tab(activity, 2);
        RecyclerView cart = page(1).findViewById(R.id.rv_cart);
        TestServer.await(() -> cart.getAdapter().getItemCount() == 1);
        assertEquals("鲜食订货车(1)", text(page(1), R.id.tv_tool_title));
        // 6 units × 3.5 = ¥21.00 for the single cart line.
        assertEquals("¥21.00", text(page(1), R.id.tv_all_price));
        // One pack more from the cart: 8 units, still at the full unit price.
        click(((ViewGroup) row(cart, 0).findViewById(R.id.amount_view)).getChildAt(2));
        // 6 + 2 = 8 units, and 8 × 3.5 gives the ¥28.00 awaited next.
        TestServer.await(() -> Db.num(draft("40001"), "qty") == 8);
        TestServer.await(() -> "¥28.00".equals(text(page(1), R.id.tv_all_price)));
        assertEquals(3.5, Db.num(draft("40001"), "alcprc"), 0);
        // The cart change is reflected back on the goods page: 8 units read as 4 packs.
        TestServer.await(() -> "4".equals(text(row(goods, 0), R.id.tv_food_order)));

        click(page(1).findViewById(R.id.tv_commit_order));
        // The commit asks for confirmation; after it the pager moves to the orders page, position
        // 2.
        confirm();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        TestServer.await(() -> pager.getCurrentItem() == 2);
        RecyclerView orders = page(2).findViewById(R.id.swipe_target);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 1);
        // Only orders with billtype 2 come from this submit; exactly one exists and its total
        // equals the cart's ¥28.00.
        List<JsonObject> made = server.db.where("orders", row -> Db.num(row, "billtype") == 2);
        assertEquals(1, made.size());
        assertEquals(28.0, Db.num(made.get(0), "total"), 0);

        click(row(orders, 0).findViewById(R.id.ll_order));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivity lines = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        RecyclerView lineList = lines.findViewById(R.id.rv_order_detail_list);
        // The adapter is checked for null first because it is set only after the order's lines
        // arrive.
        TestServer.await(() -> lineList.getAdapter() != null && lineList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deletingACartLineRemovesItAndResetsTheGoodsRow() {
        RecyclerView cart = orderTwoPacksAndOpenTheCart();
        click(row(cart, 0).findViewById(R.id.tv_delete));
        confirm();
        TestServer.await(() -> cart.getAdapter().getItemCount() == 0);
        // A null draft means the server removed the line, not just the cart view.
        assertNull(draft("40002"));
        // With the cart empty the title drops its bracketed count.
        assertEquals("鲜食订货车", text(page(1), R.id.tv_tool_title));
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        // Goods row 1 (40002) falls back to 0 packs once its draft is gone.
        TestServer.await(() -> "0".equals(text(row(goods, 1), R.id.tv_food_order)));
    }

    @Test
    public void unselectingAllClearsTheRowCheckmarksAndTheTotal() {
        RecyclerView cart = orderTwoPacksAndOpenTheCart();
        // The line starts checked, so one tap on select-all clears every checkmark and the total
        // becomes ¥0.00.
        click(page(1).findViewById(R.id.iv_select_all));
        assertFalse(((CheckableImageView) row(cart, 0).findViewById(R.id.iv_cart_goods_select)).isChecked());
        assertEquals("¥0.00", text(page(1), R.id.tv_all_price));
    }

    /** Orders 2 packs of goods row 1 (40002) and opens the cart, which then holds that line. */
    private RecyclerView orderTwoPacksAndOpenTheCart() {
        RecyclerView goods = page(0).findViewById(R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        order(row(goods, 1), "2");
        // The draft row appearing on the server shows the order was accepted before the cart is
        // opened.
        TestServer.await(() -> draft("40002") != null);

        StoreOpsTestSupport.tab(activity, 2);
        RecyclerView cart = page(1).findViewById(R.id.rv_cart);
        TestServer.await(() -> cart.getAdapter().getItemCount() == 1);
        return cart;
    }

    private JsonObject draft(String gid) {
        // Returns the cart draft for a goods id, or null when the server holds none.
        return server.db.find("xsDrafts", "gid", gid);
    }

    private void order(View row, String packs) {
        // Tapping the row's order count opens the amount dialog filled in below.
        click(row.findViewById(R.id.tv_food_order));
        ((EditText) dialog().findViewById(R.id.et_amount)).setText(packs);
        confirm();
    }

    private View page(int position) {
        return StoreOpsTestSupport.page(activity, position);
    }
}
