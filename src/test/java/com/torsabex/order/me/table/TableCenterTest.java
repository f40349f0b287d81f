package com.torsabex.order.me.table;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.MeTestSupport;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.me.recall.RecallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableCenterTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static TableCenterActivity hub(int type) {
        return Robolectric.buildActivity(TableCenterActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    private static String tile(RecyclerView tiles, int position) {
        return ((TextView) row(tiles, position).findViewById(R.id.tv_table_name)).getText().toString();
    }

    @Test
    public void theAnalysisTileLoadsTheStoresReportAddressAndOpensIt() {
        MeTestSupport.login("store1001");
        TableCenterActivity activity = hub(2);
        RecyclerView tiles = activity.findViewById(R.id.swipe_target);
        assertEquals(6, tiles.getAdapter().getItemCount());
        assertEquals("分析报表", tile(tiles, 5));

        click(row(tiles, 5));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("http://bi.example/m/report?storeId=1001", report.getStringExtra("content_tag"));
    }

    @Test
    public void theReturnsHubOffersTheH6ReturnWhenTheUserHasItAndATileOpensItsScreen() {
        MeTestSupport.login("store1002");
        TableCenterActivity activity = hub(1);
        RecyclerView tiles = activity.findViewById(R.id.swipe_target);
        assertEquals(2, tiles.getAdapter().getItemCount());
        assertEquals("我要退货H6", tile(tiles, 0));
        assertEquals("退货通知单", tile(tiles, 1));
        click(row(tiles, 1));
        assertEquals(RecallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
