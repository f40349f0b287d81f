/*
 * Robolectric tests of RecallActivity, which is opened in setUp after HostScreen's fresh server.
 * cart() reads the whole recallCart table. One test steps a goods row into the recall cart, raises
 * the line on the cart page, submits it and opens the order's detail. Another seeds a line at
 * quantity 6 and checks that a refused increase is toasted and that both the row and the server
 * stay at 6.
 */
package com.torsabex.order.me.recall;

import static com.torsabex.order.me.reback.ReturnsUi.amount;
import static com.torsabex.order.me.reback.ReturnsUi.click;
import static com.torsabex.order.me.reback.ReturnsUi.confirm;
import static com.torsabex.order.me.reback.ReturnsUi.count;
import static com.torsabex.order.me.reback.ReturnsUi.plus;
import static com.torsabex.order.me.reback.ReturnsUi.row;
import static com.torsabex.order.me.reback.ReturnsUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.reback.HostScreen;
import com.torsabex.order.me.recall.order.detail.RecallRecallOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import orderstub.Db;

/** 退货通知单: recall goods, the recall cart and recall orders. */
@RunWith(RobolectricTestRunner.class)
public class RecallActivityTest extends HostScreen<RecallActivity> {
    public RecallActivityTest() {
        super(RecallActivity.class);
    }

    @Before
    public void setUp() {
        open();
    }

    /**
     * Reads the table unfiltered; the tests expect the fresh data to hold no other recall lines.
     */
    private List<JsonObject> cart() {
        return server.db.table("recallCart");
    }

    @Test
    public void tabsShowThePagesTheFirstClosesAndPageSwitchShowsOrders() {
        checkTabs(activity.vpContent);
    }

    @Test
    public void aRecallQuantityChangeAndTheSubmitReachTheServer() {
        // The goods page loads its two recall goods before any row is tapped.
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 2);
        plus(row(page(0), R.id.swipe_target, "速冻水饺500g"));
        TestServer.await(() -> cart().size() == 1);
        assertEquals(1, (int) Db.num(cart().get(0), "qty"));

        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> row(page(1), R.id.rv_cart, "速冻水饺500g") != null);
        plus(row(page(1), R.id.rv_cart, "速冻水饺500g"));
        // The server's quantity must reach 2 from the cart page's "+", after the goods page set 1.
        TestServer.await(() -> Db.num(cart().get(0), "qty") == 2);
        // The server keeps the quantity before its answer reaches the screen.
        TestServer.await(() -> "¥31.60".equals(text(page(1), R.id.tv_all_price)));

        click(page(1).findViewById(R.id.tv_commit_order));
        confirm();
        TestServer.await(() -> activity.vpContent.getCurrentItem() == 2 && cart().isEmpty());
        TestServer.await(() -> count(page(2), R.id.swipe_target) == 1);
        // Finds the order by its total, 31.60元, which is 2 × 15.80. The tap goes to the row's
        // ll_order view, not the row.
        click(row(page(2), R.id.swipe_target, "31.60元").findViewById(R.id.ll_order));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        View detail = Robolectric.buildActivity(RecallRecallOrderDetailActivity.class, opened).setup().get()
                .getWindow().getDecorView();
        TestServer.await(() -> row(detail, R.id.rv_order_detail_list, "速冻水饺500g") != null);
        assertEquals("2袋", text(row(detail, R.id.rv_order_detail_list, "速冻水饺500g"), R.id.order_count));
    }

    @Test
    public void aRefusedQuantityIsToastedAndTheRowGoesBack() {
        // Inserted after open(). The test expects the cart page to show the line once the pager
        // moves to it.
        JsonObject line = server.db.insert("recallCart", new JsonObject());
        line.addProperty("storeId", 1001);
        line.addProperty("cartID", "K1");
        line.addProperty("gdgid", "C002");
        line.addProperty("name", "儿童酸奶");
        line.addProperty("munit", "件");
        line.addProperty("psprice", 4.5);
        line.addProperty("qty", 6);
        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> row(page(1), R.id.rv_cart, "儿童酸奶") != null);

        plus(row(page(1), R.id.rv_cart, "儿童酸奶"));
        // The refusal names the stock limit, 6, the seeded quantity. The toast follows the reply,
        // so the test waits for it.
        TestServer.await(() -> "召回数量不能超过门店库存6".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> amount(row(page(1), R.id.rv_cart, "儿童酸奶")).equals("6"));
        // The server keeps 6, so the refused step changed neither the screen nor the stored line.
        assertEquals(6, (int) Db.num(cart().get(0), "qty"));
    }
}
