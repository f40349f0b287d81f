/*
 * Exercises the shipment-evaluation flow for store1001. EvaluateActivity lists the store's two
 * shipments, a tap on the one not yet evaluated starts EvaluateDetailActivity, and the detail
 * screen sends two ratings, a text and one picked photo to the stub server. The first test reads
 * back what the server stored for that shipment; the second deletes the picked file between
 * picking and submitting to check that the failure ends the loading dialog. Each detail activity
 * is built from the intent the list actually started.
 */
package com.torsabex.order.me.evaluate;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.MeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    private OrderServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        MeTestSupport.login("store1001");
    }

    /**
     * Reads a text view of one row; row() is used so the row is the laid-out view at that
     * position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheStoresShipmentsAndASubmittedEvaluationReachesTheServer() throws Exception {
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("发货单号：FH20260410001", text(list, 0, R.id.tv_evaluate_code));
        // Row 0 is the shipment still to evaluate, which is why the tap below goes to it.
        assertEquals("去评价", text(list, 0, R.id.tv_evaluate_detail));
        assertEquals("已评价", text(list, 1, R.id.tv_evaluate_detail));

        click(row(list, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        EvaluateDetailActivity detail = Robolectric.buildActivity(EvaluateDetailActivity.class, intent).setup().get();
        ((RatingBar) detail.findViewById(R.id.rb_goods_quality)).setRating(4);
        ((RatingBar) detail.findViewById(R.id.rb_driver)).setRating(3);
        ((EditText) detail.findViewById(R.id.et_evaluate_content)).setText("有两箱外包装破损");
        // Tapping the first cell of the photo grid precedes pickPhoto, which leaves box.jpg in the
        // activity's cache directory, as the second test relies on.
        click(row(detail.findViewById(R.id.rv_evaluate_photos), 0));
        MeTestSupport.pickPhoto(detail, "box.jpg");
        click(detail.findViewById(R.id.bt_evaluate_commit));
        TestServer.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject shipment = server.db.find("evaluates", "stkoutNum", "FH20260410001");
        // The keys are the server's own spellings, LogisticeScore and imgae included.
        assertEquals("4", shipment.get("GoodsScore").getAsString());
        assertEquals("3", shipment.get("LogisticeScore").getAsString());
        // rateScore is 5 although the test sets only the goods and driver ratings.
        assertEquals("5", shipment.get("rateScore").getAsString());
        assertEquals("有两箱外包装破损", shipment.get("Estimate").getAsString());
        assertEquals(1, shipment.getAsJsonArray("imgae").size());
        // A non-empty EstimateID shows the server assigned an id to the stored evaluation.
        assertEquals(false, shipment.get("EstimateID").getAsString().isEmpty());
    }

    @Test
    public void aPhotoGoneBeforeTheSubmitEndsTheLoadingSoTheUserCanTryAgain() throws Exception {
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        EvaluateDetailActivity detail = Robolectric.buildActivity(EvaluateDetailActivity.class, intent).setup().get();
        click(row(detail.findViewById(R.id.rv_evaluate_photos), 0));
        MeTestSupport.pickPhoto(detail, "box.jpg");
        // delete returning true proves the file was there, so the failure comes from the file
        // vanishing and not from a missing pick.
        assertTrue(new File(detail.getCacheDir(), "box.jpg").delete());
        click(detail.findViewById(R.id.bt_evaluate_commit));
        TestServer.await(() -> "评价失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed after the failure, otherwise the user could not press
        // commit again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
