/*
 * Checks the store daily sales screen under Robolectric. It should open on today and yesterday,
 * newest first, and show yesterday's profit, price per customer and margin without service
 * takings, all from the test server. Picking a start and end date and tapping search should then
 * list only the days returned for that range.
 */
package com.torsabex.order.me.storedailysale;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickDate;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoreDailySaleActivityTest {
    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void opensOnYesterdayAndTodayAndSearchesTheRangePicked() {
        login();
        StoreDailySaleActivity activity = Robolectric.buildActivity(StoreDailySaleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The rows arrive asynchronously, so the test waits until the adapter holds the two days
        // before reading any text.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        LocalDate today = LocalDate.now();
        // Index 0 is today and index 1 is yesterday, which is why the figure checks below all read
        // element 1.
        assertEquals(Arrays.asList("发生日期：" + today, "发生日期：" + today.minusDays(1)), texts(list, R.id.tv_date));
        // yesterday: 8650.5 - 6920.4 profit; 8650.5 / 312 customers; (1730.1 - 12) / 7450.5 without the service takings
        assertEquals("毛利额：1730.1", texts(list, R.id.tv_profit_num).get(1));
        // The quotient is rounded to two decimals: 8650.5 / 312 = 27.7259 shows as 27.73.
        assertEquals("客单价：27.73", texts(list, R.id.tv_single_customer_price).get(1));
        assertEquals("去便民毛利率：23.06%", texts(list, R.id.tv_not_bianmin_profit).get(1));

        // The chosen range runs from seven days back to two days back, so neither opening day
        // falls inside it.
        pickDate(activity, R.id.tv_start_date, today.minusDays(7));
        pickDate(activity, R.id.tv_end_date, today.minusDays(2));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Only two days of that six-day range come back, still newest first.
        assertEquals(Arrays.asList("发生日期：" + today.minusDays(2), "发生日期：" + today.minusDays(5)), texts(list, R.id.tv_date));
    }
}
