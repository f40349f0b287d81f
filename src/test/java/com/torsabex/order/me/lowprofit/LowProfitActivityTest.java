/*
 * Drives the low-margin goods screen against the test server. It checks the list shown on opening,
 * a search by a maximum margin percentage, paging past the last goods that match, and the refusal
 * of a margin above twenty or an empty margin. Each test logs in and builds the activity with
 * Robolectric. It then waits on the adapter's item count before reading row texts, because the
 * list fills asynchronously.
 */
package com.torsabex.order.me.lowprofit;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LowProfitActivityTest {
    @After
    public void tearDown() {
        // Called after each test so that work queued by the last search or page load has run
        // before the next test starts.
        idle();
    }

    /**
     * Types the margin into the number field and clicks search, then idles so the click is handled
     * before the caller checks the list or a toast.
     */
    private static void search(LowProfitActivity activity, String margin) {
        ((EditText) activity.findViewById(R.id.et_number)).setText(margin);
        activity.findViewById(R.id.tv_search).performClick();
        idle();
    }

    @Test
    public void opensOnTheGoodsWithoutMarginAndSearchesUpToTwentyPercent() {
        login();
        LowProfitActivity activity = Robolectric.buildActivity(LowProfitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Before any search, only two goods are listed, with margins of -6.67% and 0.00%.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("毛利率：-6.67%", "毛利率：0.00%"), texts(list, R.id.tv_goods_profit));

        search(activity, "20");
        // Searching with 20 widens the list to five goods, with the milk first and the yogurt
        // fifth.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("纯牛奶 250ml", texts(list, R.id.tv_goods_name).get(0));
        assertEquals("酸奶 200g", texts(list, R.id.tv_goods_name).get(4));
        // the sixth goods (25%) is above the margin: the next page is empty
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Setting loading-more asks for the next page; once the flag is cleared, that empty page
        // has come back and the count is still five.
        TestServer.await(() -> !((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).isLoadingMore());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aMarginAboveTwentyOrNoneIsRefused() {
        login();
        LowProfitActivity activity = Robolectric.buildActivity(LowProfitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        // Both 21 and an empty entry are refused with a toast, and the list keeps its two opening
        // rows.
        search(activity, "21");
        assertEquals("查询毛利率不能大于 20%", ShadowToast.getTextOfLatestToast());
        search(activity, "");
        assertEquals("请输入毛利率", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
