/*
 * Tests the new-suggestion form as store1001 against a fresh test server. Submitting without a
 * barcode or reason, or without a photo, must raise a toast and store nothing. A complete
 * suggestion with one photo must reach the server's suggestions table. The form then finishes and
 * opens the history screen, which lists the new entry first. Afterwards the unread count reported
 * at login drops from 1 to 0.
 */
package com.torsabex.order.me.suggestion;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    /**
     * The server is kept so tests can read its database directly instead of going through the
     * screens.
     */
    private OrderServer server;
    private NewSuggestionActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        MeTestSupport.login("store1001");
        activity = Robolectric.buildActivity(NewSuggestionActivity.class).setup().get();
    }

    /**
     * The goods name is always the same, so each test varies only the barcode and the reason.
     */
    private void fill(String code, String reason) {
        ((EditText) activity.findViewById(R.id.et_goods_name)).setText("燕麦酸奶");
        ((EditText) activity.findViewById(R.id.et_goods_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_goods_reason)).setText(reason);
    }

    @Test
    public void theFormRefusesAMissingBarcodeOrReasonAndASuggestionWithoutPhoto() {
        // An empty barcode alone is enough for the barcode-or-reason toast, even with a reason
        // filled in.
        fill("", "顾客需要");
        click(activity.findViewById(R.id.bt_upload_photo));
        assertEquals("请输入商品条码或推荐理由", ShadowToast.getTextOfLatestToast());

        fill("6900000000011", "顾客需要");
        click(activity.findViewById(R.id.bt_upload_photo));
        assertEquals("请添加商品图片！", ShadowToast.getTextOfLatestToast());
        // The table still holds the two rows a fresh server starts with, so neither refused
        // attempt was sent.
        assertEquals(2, server.db.table("suggestions").size());
    }

    @Test
    public void aSuggestionWithAPhotoReachesTheServerAndTheHistoryShowsIt() throws Exception {
        // One unread reply is pending before anything is submitted; the last assertion checks it
        // is cleared.
        assertEquals(1, MeTestSupport.login("store1001").suggestionCount);
        fill("6900000000011", "顾客需要");
        // The photo slot at row 0 is tapped before a picture is picked, so the photo lands in the
        // form's list.
        click(row(activity.findViewById(R.id.rv_photo), 0));
        MeTestSupport.pickPhoto(activity, "goods.jpg");
        click(activity.findViewById(R.id.bt_upload_photo));
        // The form finishing is the signal that the upload completed.
        TestServer.await(activity::isFinishing);

        // Rows are matched by barcode rather than position, so seeded rows cannot be mistaken for
        // the new one.
        List<JsonObject> rows = server.db.where("suggestions", r -> "6900000000011".equals(r.get("barcode").getAsString()));
        assertEquals("燕麦酸奶", rows.get(0).get("goodsname").getAsString());
        assertEquals(1, rows.get(0).getAsJsonArray("images").size());
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestionListActivity.class.getName(), history.getComponent().getClassName());

        SuggestionListActivity list = Robolectric.buildActivity(SuggestionListActivity.class, history).setup().get();
        RecyclerView shown = list.findViewById(R.id.swipe_target);
        // The history holds three entries, and the assertion below shows the new suggestion at the
        // top.
        TestServer.await(() -> shown.getAdapter().getItemCount() == 3);
        assertEquals("商品名称：燕麦酸奶", ((TextView) row(shown, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        // the reply is seen with the history, so the badge goes out
        assertEquals(0, MeTestSupport.login("store1001").suggestionCount);
    }
}
