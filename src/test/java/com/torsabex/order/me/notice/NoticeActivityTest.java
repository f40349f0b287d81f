/*
 * Checks the notice list for a logged-in store. An unread notice shows a marker. Opening it starts
 * the detail screen with its HTML content, lowers the user's unread count, records a read on the
 * server and clears the marker. Each test starts from a fresh server database, and a second login
 * at the end reads the count back from the server.
 */
package com.torsabex.order.me.notice;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.MeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.GlobalState;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    /**
     * Kept from setUp so the test can query the server's noticeReads table directly.
     */
    private OrderServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        MeTestSupport.login("store1001");
    }

    @Test
    public void openingAnUnreadNoticeMarksItReadOnTheServerAndLowersTheCount() {
        // Store1001 starts with two unread notices among the three that are listed.
        assertEquals(2, GlobalState.currentUser.noticeCount);
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);

        View newest = row(list, 0);
        assertEquals("门店陈列检查通知", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_is_readed).getVisibility());
        // The third row's notice is already read, so its marker is not visible.
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.view_is_readed).getVisibility());

        click(newest.findViewById(R.id.ll_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("<p>本月下旬将开展门店陈列检查，请按标准图整理货架。</p>", detail.getStringExtra("content_tag"));
        // The count has dropped by the time the row click returns, before the detail screen is
        // built.
        assertEquals(1, GlobalState.currentUser.noticeCount);
        NoticeDetailActivity shown = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        WebView page = shown.findViewById(R.id.wv_detail);
        // The detail screen loads the intent's content_tag HTML into its WebView unchanged.
        assertEquals(detail.getStringExtra("content_tag"), shadowOf(page).getLastLoadData().data);
        // The row's marker is cleared later than the click, so the test waits for it rather than
        // asserting at once.
        TestServer.await(() -> row(list, 0).findViewById(R.id.view_is_readed).getVisibility() == View.INVISIBLE);
        // Exactly one read record exists for N3, the notice opened above.
        assertEquals(1, server.db.where("noticeReads", r -> "N3".equals(r.get("noticeID").getAsString())).size());
        // A fresh login reads the count from the server, so the value 1 shows the decrement was
        // stored there and not only in GlobalState.
        assertEquals(1, MeTestSupport.login("store1001").noticeCount);
    }
}
