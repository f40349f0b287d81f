/*
 * Robolectric tests of RewardQueryActivity using the ReportTestSupport helpers. login() prepares
 * the session and its result carries the server db, pickItem chooses a category, and texts reads
 * one view's text from each list row. One test searches by category, then adds a keyword, and
 * checks the one matching prize good. The other empties claimPrizeSort and expects the screen to
 * toast and finish.
 */
package com.torsabex.order.me.reward;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.pickItem;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardQueryActivityTest {
    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void aCategoryAndAKeywordSearchThePrizeGoods() {
        login();
        RewardQueryActivity activity = Robolectric.buildActivity(RewardQueryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Picks the first category before searching. With no keyword it lists 3 prize goods.
        pickItem(activity, R.id.tv_reward_type, 0);
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.et_search)).setText("冰红茶");
        // Keeps the category and adds the keyword, narrowing the 3 goods to 1.
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("冰红茶 500ml"), texts(list, R.id.tv_goods_name));
        // The code row carries the 条码： prefix before the barcode.
        assertEquals(Arrays.asList("条码：6900000000011"), texts(list, R.id.tv_goods_code));
    }

    @Test
    public void theScreenClosesWhenTheCategoriesFailToLoad() {
        // Cleared before the activity is built, so its category load comes back empty.
        login().db.table("claimPrizeSort").clear();
        RewardQueryActivity activity = Robolectric.buildActivity(RewardQueryActivity.class).setup().get();
        // The close follows the asynchronous reply, so the test waits for finishing before reading
        // the toast.
        TestServer.await(activity::isFinishing);
        assertEquals("暂无兑奖类别", ShadowToast.getTextOfLatestToast());
    }
}
