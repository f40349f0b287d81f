/*
 * Checks that the report hub's tile list depends on the "type" extra and on the logged-in store.
 * Type 2 as store1001 lists six report tiles; its last tile fetches the store's analysis report
 * address and opens it in NoticeDetailActivity. Type 1 as store1002 lists the two return tiles,
 * and the second opens RecallActivity. Each test starts from a fresh test server.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableCenterTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /**
     * The "type" extra selects which set of tiles the hub shows.
     */
    private static TableCenterActivity hub(int type) {
        return Robolectric.buildActivity(TableCenterActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    private static List<String> names(RecyclerView tiles) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(tiles, i).findViewById(R.id.tv_table_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void theAnalysisTileLoadsTheStoresReportAddressAndOpensIt() {
        MeTestSupport.login("store1001");
        TableCenterActivity activity = hub(2);
        RecyclerView tiles = activity.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("便民资金明细", "缺货报表", "低毛利报表", "兑奖商品查询", "门店日销售汇总", "分析报表"),
                names(tiles));

        // Row 5 is the "分析报表" tile, the last name in the list above.
        click(row(tiles, 5));
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it; the
        // wait covers the address being fetched before the screen opens.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), report.getComponent().getClassName());
        // The address reaches the detail screen through the content_tag extra and carries the
        // logged-in store's id, 1001.
        assertEquals("http://bi.example/m/report?storeId=1001", report.getStringExtra("content_tag"));
    }

    @Test
    public void theReturnsHubOffersTheH6ReturnWhenTheUserHasItAndATileOpensItsScreen() {
        MeTestSupport.login("store1002");
        TableCenterActivity activity = hub(1);
        RecyclerView tiles = activity.findViewById(R.id.swipe_target);
        // The H6 return tile appears for store1002, the account that has it.
        assertEquals(Arrays.asList("我要退货H6", "退货通知单"), names(tiles));
        click(row(tiles, 1));
        // No wait is needed here, because this tile opens its screen directly.
        assertEquals(RecallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
