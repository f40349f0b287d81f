/*
 * Robolectric tests of BianMinDetailActivity's record list and its filters. setUp logs store 1001
 * in with fresh server data, builds the activity and waits for the three records of yesterday and
 * today. Each test sets a record type, a date type or a start date through the screen's dialogs.
 * It then searches or loads more and reads bound row texts, toasts and the refresh state.
 */
package com.torsabex.order.me.bianmindetail;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickDate;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickItem;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BianMinDetailActivityTest {
    /**
     * Taken once, so dates in the pickers and in the expected texts all come from the same day.
     */
    private final LocalDate today = LocalDate.now();
    private BianMinDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        login();
        activity = Robolectric.buildActivity(BianMinDetailActivity.class).setup().get();
        list = activity.findViewById(R.id.swipe_target);
        // opens on the records booked yesterday and today, of every type
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void listsOnlyTheRecordsOfThePickedTypeAndRange() {
        // Item 1 of the type dialog is a single type; pickItem reopens the dialog until the server
        // has filled its items.
        pickItem(activity, R.id.tv_type, 1);
        pickDate(activity, R.id.tv_start_date, today.minusDays(5));
        activity.findViewById(R.id.tv_search).performClick();
        // Within five days, two records of that type are found.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("话费充值", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        // The newer record, BM1007, comes before BM1004.
        assertEquals(Arrays.asList("流水号：BM1007", "流水号：BM1004"), texts(list, R.id.tv_flowno));
        assertEquals(Arrays.asList("-99.5元", "-49.75元"), texts(list, R.id.tv_real_total));
        // Row 1 was booked two days ago.
        assertEquals("记账日期：" + today.minusDays(2), texts(list, R.id.tv_time).get(1));
    }

    @Test
    public void theOccurrenceDateTypeAndLoadMoreReachOlderRecords() {
        // Date type 0 switches the rows to occurrence dates, as the label asserted below shows.
        pickItem(activity, R.id.tv_date_type, 0);
        pickDate(activity, R.id.tv_start_date, today.minusDays(60));
        activity.findViewById(R.id.tv_search).performClick();
        // The first page holds five records.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("发生日期：" + today.minusDays(10) + " 11:05:45", texts(list, R.id.tv_time).get(4));

        // the second page holds the one record left in the range: the one of 80 days ago is out
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Load more adds one record: 5 + 1 = 6.
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        // The record of 40 days ago lies within the 60-day range.
        assertEquals("发生日期：" + today.minusDays(40) + " 08:30:00", texts(list, R.id.tv_time).get(5));
        assertEquals("+2000.0元", texts(list, R.id.tv_real_total).get(2));
    }

    @Test
    public void aRangeOverSixtyThreeDaysOrBackwardsIsRefused() {
        // 64 days back exceeds the 63-day limit named by this test.
        pickDate(activity, R.id.tv_start_date, today.minusDays(64));
        activity.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("时间跨度不能超过两个月", ShadowToast.getTextOfLatestToast());

        // A start date of tomorrow lies after the end date.
        pickDate(activity, R.id.tv_start_date, today.plusDays(1));
        activity.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // After these refusals the list holds no rows, although setUp left three, and the refresh
        // indicator is off.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }
}
