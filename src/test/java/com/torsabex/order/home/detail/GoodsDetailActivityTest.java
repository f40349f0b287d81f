/*
 * Exercises the goods detail screen opened with a goods id only, against a fresh server with store
 * 1001 logged in. setUp collects every RxBus post into posted, so tests can check what the screen
 * tells other screens. It also resets BleManager so printer bytes from another test are not
 * counted; tearDown undoes both. open waits until either the name is shown or the activity is
 * finishing, which covers known and unknown ids alike. Tests cover the cart stepper, stock
 * adjustments with their changed-stock check, label fields edited in a dialog, and Bluetooth label
 * printing.
 */
package com.torsabex.order.home.detail;

import static com.torsabex.order.home.HomeTestSupport.click;
import static com.torsabex.order.home.HomeTestSupport.idle;
import static com.torsabex.order.home.HomeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.model.NamedAmount;
import app.model.StockChangeEvent;
import app.util.RxBus;
import orderstub.Db;
import orderstub.OrderServer;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private OrderServer server;
    private GoodsDetailActivity activity;
    /**
     * Holds posts in arrival order, and tests index into it, so index 0 is the first event the
     * screen sent.
     */
    private final List<Object> posted = new ArrayList<>();
    private Subscription listening;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        HomeTestSupport.loginStore1001();
        BleManager.getInstance().reset();
        // Subscribes to Object so every event type lands here. RxBus.getDefault() is shared, so
        // tearDown must unsubscribe or later tests would keep filling this list.
        listening = RxBus.getDefault().toObservable(Object.class).subscribe(posted::add);
    }

    @After
    public void tearDown() {
        listening.unsubscribe();
        idle();
        BleManager.getInstance().reset();
    }

    /** Opens the detail as the cart does: with the goods' id only. */
    private void open(String gid) {
        GoodsBean goods = new GoodsBean();
        goods.gid = gid;
        activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("extra", goods)).setup().get();
        // Either outcome ends the wait: a found goods fills the name, and an unknown one finishes
        // the screen.
        TestServer.await(() -> !text(R.id.tv_goods_detail_name).isEmpty() || activity.isFinishing());
    }

    /**
     * A TextSwitcher shows its text in the current child, so that child is read instead of the
     * switcher.
     */
    private String text(int id) {
        View view = activity.findViewById(id);
        if (view instanceof TextSwitcher) {
            view = ((TextSwitcher) view).getCurrentView();
        }
        return ((TextView) view).getText().toString();
    }

    private View stepper(int cell) {
        return ((ViewGroup) activity.findViewById(R.id.amount_view)).getChildAt(cell);
    }

    private double draftQty(String gid) {
        return HomeTestSupport.draftQty(server, gid);
    }

    @Test
    public void aGoodsKnownByItsIdIsLoadedAndShown() {
        open("300102");
        assertEquals("纯牛奶250ml", text(R.id.tv_goods_detail_name));
        assertEquals("进货价：¥2.50/盒", text(R.id.tv_goods_detail_order_price));
        assertEquals("条码：6901234500028", text(R.id.tv_goods_detail_code));
        assertEquals("满5箱送1提", text(R.id.tv_goods_detail_cxdz));
        assertEquals("库存下限：12", text(R.id.tv_stock_down));
        assertEquals("门店编码：store1001", text(R.id.print_goods_store_code));
    }

    @Test
    public void anUnknownGoodsClosesTheScreen() {
        open("999999");
        assertEquals("商品不存在", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStepperChangesTheCartAndTellsTheOtherScreens() {
        open("300102");
        // One pack of 300102 is 12 units, and the cart count shows it as "12.0盒".
        click(stepper(2));
        TestServer.await(() -> text(R.id.ts_goods_cart_count).equals("12.0盒"));
        assertEquals(12, draftQty("300102"), 0);

        click(stepper(0));
        // Waiting for two posts makes sure the removal's event has arrived as well as the earlier
        // one for 12 units.
        TestServer.await(() -> draftQty("300102") == 0 && posted.size() == 2);
        NamedAmount removed = (NamedAmount) posted.get(1);
        assertEquals("300102", removed.name);
        assertEquals(0, removed.amount, 0);
        assertEquals(12, ((NamedAmount) posted.get(0)).amount, 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ts_goods_cart_count).getVisibility());
    }

    @Test
    public void aStockAdjustmentIsStoredAndPosted() {
        open("300102");
        ((EditText) activity.findViewById(R.id.et_stock_down)).setText("6");
        ((EditText) activity.findViewById(R.id.et_stock_up)).setText("36");
        ((EditText) activity.findViewById(R.id.et_stock_real)).setText("4");
        // Sets lower limit 6, upper limit 36 and real stock 4, then waits for the screen to show
        // the new lower limit as confirmation.
        click(activity.findViewById(R.id.bt_stock_adjust));
        TestServer.await(() -> text(R.id.tv_stock_down).equals("库存下限：6"));

        assertEquals("当前库存：4", text(R.id.tv_stock_current));
        StockChangeEvent event = (StockChangeEvent) posted.get(0);
        assertEquals("300102", event.gid);
        assertEquals(36, event.highinv);
        assertEquals(24, event.proposenum);
        // The server row now holds the new upper limit of 36.
        assertEquals(36, Db.num(server.db.find("goodsStock", "gid", "300102"), "highinv"), 0);
    }

    @Test
    public void anAdjustmentOverStockChangedMeanwhileIsRefused() {
        open("300102");
        // Stands for stock changed on the server after the screen loaded, with upper limit 40, so
        // that the request for 60 is refused.
        JsonObject changed = new JsonObject();
        changed.addProperty("storeId", 1001);
        changed.addProperty("gid", "300102");
        changed.addProperty("lowinv", 10);
        changed.addProperty("highinv", 40);
        changed.addProperty("curKucun", 20);
        server.db.insert("goodsStock", changed);
        ((EditText) activity.findViewById(R.id.et_stock_up)).setText("60");
        click(activity.findViewById(R.id.bt_stock_adjust));
        TestServer.await(() -> "库存数据已变化，请刷新后再调整".equals(toast()));

        // The inserted record keeps 40, and the screen keeps showing the 48 it loaded; no event is
        // posted.
        assertEquals(40, Db.num(changed, "highinv"), 0);
        assertEquals("库存上限：48", text(R.id.tv_stock_up));
        assertTrue(posted.isEmpty());
    }

    @Test
    public void labelFieldsAreEditedInADialog() {
        open("300102");
        // Clicking the size label opens a dialog, and its positive button writes the entry into
        // the label text.
        click(activity.findViewById(R.id.print_goods_size));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("1L");
        click(((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("规格：1L", text(R.id.print_goods_size));
    }

    @Test
    public void aLabelIsPrintedOnTheBluetoothPrinterAndRecorded() {
        // With the adapter on and both location permissions granted, printing goes ahead without
        // asking for anything.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        open("300102");
        click(activity.findViewById(R.id.bt_print_label));
        // Waits for both the printer bytes and the server's log row, because each one arrives on
        // its own.
        TestServer.await(() -> !BleManager.getInstance().getWritten().isEmpty()
                && !server.db.table("priceTagLog").isEmpty());

        // The bytes are decoded as GBK so that the Chinese goods name in the label commands can be
        // matched.
        String label = new String(BleManager.getInstance().getWritten().get(0), Charset.forName("GBK"));
        assertTrue(label, label.contains("TEXT 32 0 25 55 纯牛奶250ml"));
        assertTrue(label, label.contains("BARCODE EAN13 1 1 28 25 175 6901234500028"));
        JsonObject log = server.db.table("priceTagLog").get(0);
        assertEquals("30010200", Db.str(log, "goodscode"));
        assertEquals("6901234500028", Db.str(log, "barcode"));
        assertEquals(1001, Db.num(log, "storeId"), 0);
    }

    @Test
    public void withBluetoothOffPrintingAsksToTurnItOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        open("300102");
        click(activity.findViewById(R.id.bt_print_label));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());

        // Cancelling the enable request ends in a toast and no print.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("请允许开启蓝牙", toast());
    }
}
