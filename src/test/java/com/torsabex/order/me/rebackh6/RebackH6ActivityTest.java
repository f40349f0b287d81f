/*
 * Robolectric tests of RebackH6Activity, which is opened in setUp for each test. They cover the
 * tab titles and the HostScreen.checkTabs behaviour, filtering the goods list by a return category
 * picked from a dialog, overlapping stepper taps, and a prize-return flow. That flow runs from the
 * goods page through the cart, where the photo screen is only started, to submit, the order list
 * and the order detail screen. Server state is read from the rebackCart and rebackH6Orders tables.
 */
package com.torsabex.order.me.rebackh6;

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

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.reback.HostScreen;
import com.torsabex.order.me.reback.cart.picture.RebackPhotoActivity;
import com.torsabex.order.me.rebackh6.order.detail.RebackRebackOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import orderstub.Db;

/** 我要退货H6: goods by return category, the H6 cart and its orders. */
@RunWith(RobolectricTestRunner.class)
public class RebackH6ActivityTest extends HostScreen<RebackH6Activity> {
    public RebackH6ActivityTest() {
        super(RebackH6Activity.class);
    }

    @Before
    public void setUp() {
        // JUnit runs the superclass @Before first, so the server is fresh and the store id set
        // when this opens the screen.
        open();
    }

    @Test
    public void tabsCarryTheirTitlesTheFirstClosesAndPageSwitchShowsOrders() {
        // Tab titles can sit inside nested layouts, so tab() searches each tab's subtree.
        assertNotNull(tab((ViewGroup) activity.findViewById(R.id.tab_layout), "退货车"));
        checkTabs(activity.vpContent);
    }

    /** The child of group that shows text, or null. */
    private static View tab(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)
                    || child instanceof ViewGroup && tab((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void theGoodsListFiltersByReturnCategory() {
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 2);
        assertNotNull(row(page(0), R.id.swipe_target, "冰红茶500ml"));

        click(page(0).findViewById(R.id.tv_reward_type));
        // Picks the second category. The list drops from 2 rows to the 1 prize good, and the label
        // shows 兑奖物.
        choose(1);
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 1);
        assertNotNull(row(page(0), R.id.swipe_target, "再来一瓶兑奖瓶盖"));
        assertEquals("兑奖物", text(page(0), R.id.tv_reward_type));
    }

    @Test
    public void twoTapsBeforeTheFirstReplyReturnWhatTheRowShowsAndTheRowCanBeRecycled() {
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 2);
        View plus = ((ViewGroup) row(page(0), R.id.swipe_target, "冰红茶500ml").findViewById(R.id.amount_view)).getChildAt(2);
        // Two taps with no idle() between them, so the second lands before the first reply.
        plus.performClick();
        plus.performClick();
        // No storeId filter here. The test expects the fresh rebackCart table to hold only the
        // line these taps make.
        List<JsonObject> cart = server.db.table("rebackCart");
        TestServer.await(() -> cart.size() == 1);
        assertEquals(2, (int) Db.num(cart.get(0), "qty"));
        assertEquals("2", amount(row(page(0), R.id.swipe_target, "冰红茶500ml")));
        RecyclerView list = page(0).findViewById(R.id.swipe_target);
        assertTrue(list.getChildViewHolder(row(page(0), R.id.swipe_target, "冰红茶500ml")).isRecyclable());
    }

    @Test
    public void submittingThePrizeLinesMakesAPrizeReturnOrder() {
        // the first load is shown before the filter, so its late reply can't replace the filtered list
        TestServer.await(() -> count(page(0), R.id.swipe_target) == 2);
        click(page(0).findViewById(R.id.tv_reward_type));
        choose(1);
        TestServer.await(() -> row(page(0), R.id.swipe_target, "再来一瓶兑奖瓶盖") != null);
        plus(row(page(0), R.id.swipe_target, "再来一瓶兑奖瓶盖"));
        List<JsonObject> cart = server.db.table("rebackCart");
        TestServer.await(() -> cart.size() == 1);
        // The cart line keeps the chosen prize category as rewardType 1.
        assertEquals(1, (int) Db.num(cart.get(0), "rewardType"));

        activity.vpContent.setCurrentItem(1);
        TestServer.await(() -> row(page(1), R.id.rv_cart, "再来一瓶兑奖瓶盖") != null);
        // Only the intent for RebackPhotoActivity is checked. The photo screen itself is never
        // built here.
        click(row(page(1), R.id.rv_cart, "再来一瓶兑奖瓶盖").findViewById(R.id.tv_upload));
        assertEquals(RebackPhotoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(page(1).findViewById(R.id.tv_commit_order));
        confirm();
        TestServer.await(() -> activity.vpContent.getCurrentItem() == 2 && cart.isEmpty());
        JsonObject order = server.db.table("rebackH6Orders").get(1);
        // The order must be saved with bcktype 4, which the list shows as 退货类型：退奖券.
        assertEquals(4, (int) Db.num(order, "bcktype"));
        // The order's row is found by its bcknum.
        TestServer.await(() -> row(page(2), R.id.swipe_target, Db.str(order, "bcknum")) != null);
        View shown = row(page(2), R.id.swipe_target, Db.str(order, "bcknum"));
        assertEquals("退货类型：退奖券", text(shown, R.id.tv_rebackh6_type));
        assertEquals("状态：未审核", text(shown, R.id.tv_rebackh6_status));

        click(shown);
        View detail = Robolectric.buildActivity(RebackRebackOrderDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        TestServer.await(() -> row(detail, R.id.rv_order_detail_list, "再来一瓶兑奖瓶盖") != null);
        // The detail shows the quantity with one decimal, 1.0, followed by the unit.
        assertEquals("1.0个", text(row(detail, R.id.rv_order_detail_list, "再来一瓶兑奖瓶盖"), R.id.order_count));
    }
}
