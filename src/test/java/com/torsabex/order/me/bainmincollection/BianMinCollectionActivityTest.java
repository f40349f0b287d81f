/*
 * Robolectric tests of BianMinCollectionActivity's list of daily sums per business, as the test
 * server books them. Each test logs store 1001 in, builds the activity and waits for the default
 * range of yesterday and today. One test widens the start date and checks the search result. The
 * other checks that a load-more started after the filter changed shows the new filter's first
 * page.
 */
package com.torsabex.order.me.bainmincollection;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickDate;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
public class BianMinCollectionActivityTest {
    @After
    public void tearDown() {
        // Runs the work still queued on the main looper, so nothing posted by a test runs during
        // the next one.
        idle();
    }

    @Test
    public void listsTheServersSumsPerDayAndBusiness() {
        login();
        BianMinCollectionActivity activity = Robolectric.buildActivity(BianMinCollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // booked yesterday and today: two businesses today, one yesterday; each day starts with its header row
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // View type 2 marks a row that opens a day: row 0 opens today, row 1 is today's second
        // business, and row 2 opens yesterday.
        assertEquals(Arrays.asList(2, 1, 2), Arrays.asList(list.getAdapter().getItemViewType(0),
                list.getAdapter().getItemViewType(1), list.getAdapter().getItemViewType(2)));
        assertEquals(Arrays.asList("话费充值", "水电缴费", "资金转入"), texts(list, R.id.tv_business));
        assertEquals(Arrays.asList("-99.5元", "-229.0元", "+2000.0元"), texts(list, R.id.tv_real_total));
        // Row 2 opens yesterday's group, so its time label is yesterday's date.
        assertEquals("时间：" + LocalDate.now().minusDays(1), texts(list, R.id.tv_time).get(2));

        // over 60 days the two phone top-ups of different days stay apart; page 0 holds five sums
        pickDate(activity, R.id.tv_start_date, LocalDate.now().minusDays(60));
        // Only the search tap applies the new start date; after it, page 0 holds five sums.
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        // Row 3 (-49.75) is the older phone top-up. It stays apart from row 0's -99.5 because the
        // two fall on different days.
        assertEquals("-49.75元", texts(list, R.id.tv_real_total).get(3));
    }

    @Test
    public void loadMoreAfterAFilterChangeStartsFromTheNewFiltersFirstPage() {
        login();
        BianMinCollectionActivity activity = Robolectric.buildActivity(BianMinCollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);

        // over 60 days there are six sums: five on page 0, one on page 1
        pickDate(activity, R.id.tv_start_date, LocalDate.now().minusDays(60));
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Page 1 of the new range holds a single sum, so these five names show that the load
        // started again from page 0.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("话费充值", "水电缴费", "资金转入", "话费充值", "资金提现"), texts(list, R.id.tv_business));
    }
}
