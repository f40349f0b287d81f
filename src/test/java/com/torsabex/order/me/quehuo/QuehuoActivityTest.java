/*
 * Checks the shortage screen. It lists a day's goods that came in short, and get-goods puts the
 * shortage into the store's draft purchase cart. A pack dialog then adds whole packs on top of
 * that, and choosing another date lists that day's shortages. The cart is read from the server
 * database through Carts.draftLine for store 1001 and goods 300102.
 */
package com.torsabex.order.me.quehuo;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickDate;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.press;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import orderstub.Carts;
import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class QuehuoActivityTest {
    @After
    public void tearDown() {
        // Runs work left queued by the test before the next one starts.
        idle();
    }

    @Test
    public void getGoodsPutsTheShortageOrThePacksInThePurchaseCart() {
        OrderServer server = login();
        QuehuoActivity activity = Robolectric.buildActivity(QuehuoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // today's shortages; the goods that came in full is not listed
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Shortages of 12 and 40 are shown in row order.
        assertEquals(Arrays.asList("缺货数：12.0", "缺货数：40.0"), texts(list, R.id.tv_goods_offset));

        // the milk is not in the cart yet: the shortage puts it there
        assertEquals(0, draftQty(server), 0);
        list.getChildAt(0).findViewById(R.id.tv_get_goods).performClick();
        // The click adds exactly the 12 short, so the draft line holds 12.
        TestServer.await(() -> draftQty(server) == 12);

        // the pack count opens on the whole packs short (12 / 12 = 1); 2 packs of 12 more
        list.getChildAt(0).findViewById(R.id.tv_goods_order_count).performClick();
        idle();
        EditText packs = ShadowDialog.getLatestDialog().findViewById(R.id.et_amount);
        assertEquals("1", packs.getText().toString());
        packs.setText("2");
        press(DialogInterface.BUTTON_POSITIVE);
        // 12 + 2 × 12 = 36: the two packs of 12 are added on top of the shortage already in the
        // cart.
        TestServer.await(() -> draftQty(server) == 36);
        TestServer.await(() -> "已加入进货车，当前数量36".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static double draftQty(OrderServer server) {
        // Locked because requests on other threads update the server db.
        synchronized (server.db) {
            JsonObject line = Carts.draftLine(server.db, 1001, "300102");
            // A goods item with no draft line yet counts as zero.
            return line == null ? 0 : Db.num(line, "qty");
        }
    }

    @Test
    public void anotherDayListsItsShortages() {
        login();
        QuehuoActivity activity = Robolectric.buildActivity(QuehuoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Yesterday's list holds a single shortage, the soda crackers.
        pickDate(activity, R.id.tv_date, LocalDate.now().minusDays(1));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("苏打饼干400g"), texts(list, R.id.tv_goods_name));
    }
}
