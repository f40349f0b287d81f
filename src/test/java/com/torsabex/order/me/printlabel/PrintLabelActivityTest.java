/*
 * Checks label printing over Bluetooth. It covers the list of three goods, printing one label or
 * all of them, the bytes sent to the printer, and the print records the server keeps. setUp logs
 * in, resets the BleManager, enables the Bluetooth adapter and grants location permissions. It
 * then builds the screen and waits for the three rows. The tests read printed labels back from
 * BleManager.getWritten() and read the records from the priceTagLog table.
 */
package com.torsabex.order.me.printlabel;

import static com.torsabex.order.me.bianmindetail.ReportTestSupport.idle;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.login;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.press;
import static com.torsabex.order.me.bianmindetail.ReportTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PrintLabelActivityTest {
    private OrderServer server;
    private PrintLabelActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = login();
        // Resets the shared BleManager instance, whose written labels the tests count.
        BleManager.getInstance().reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Location permission is needed for Bluetooth LE scanning on Android.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        activity = Robolectric.buildActivity(PrintLabelActivity.class).setup().get();
        list = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        idle();
    }

    private List<String> printedCodes() {
        List<String> codes = new ArrayList<>();
        // Locks the server's db, because the print requests write to it from other threads.
        synchronized (server.db) {
            for (JsonObject log : server.db.table("priceTagLog")) {
                codes.add(Db.str(log, "goodscode"));
            }
        }
        // The prints are recorded by parallel requests, in any order.
        Collections.sort(codes);
        return codes;
    }

    private static String label(int index) {
        // Labels are written as GBK bytes, so they are decoded with the same charset before the
        // Chinese text is compared.
        return new String(BleManager.getInstance().getWritten().get(index), Charset.forName("GBK"));
    }

    @Test
    public void printingALabelSendsItToThePrinterAndRecordsIt() {
        assertEquals(Arrays.asList("打印", "打印", "打印"), texts(list, R.id.tv_print));
        // Prints only the second row, goods 310102.
        list.getChildAt(1).findViewById(R.id.tv_print).performClick();
        TestServer.await(() -> printedCodes().size() == 1);

        assertEquals(Arrays.asList("310102"), printedCodes());
        // The print record keeps the printed goods' price of 12.8.
        assertEquals(12.8, Db.num(server.db.table("priceTagLog").get(0), "price"), 0);
        assertEquals(1, BleManager.getInstance().getWritten().size());
        // The label starts with its command header and carries the goods name and the store code.
        assertTrue(label(0).startsWith("! 0 200 200 240 1"));
        assertTrue(label(0).contains("TEXT 32 0 25 55 巧克力 43g"));
        assertTrue(label(0).contains("门店编码:store1001"));

        // the list of a screen opened later shows it printed
        PrintLabelActivity again = Robolectric.buildActivity(PrintLabelActivity.class).setup().get();
        RecyclerView labels = again.findViewById(R.id.swipe_target);
        TestServer.await(() -> labels.getAdapter().getItemCount() == 3);
        // Only the second row now reads 已打印, shown by a screen built afterwards.
        assertEquals(Arrays.asList("打印", "已打印", "打印"), texts(labels, R.id.tv_print));
    }

    @Test
    public void printAllPrintsEveryLabelOnceWhileThePrinterIsFound() {
        // Print-all asks for confirmation first, and the positive button starts the three prints.
        activity.findViewById(R.id.tv_all_print).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.await(() -> printedCodes().size() == 3);

        assertEquals(Arrays.asList("310101", "310102", "310103"), printedCodes());
        // Each label is written to the printer once, three writes in all.
        assertEquals(3, BleManager.getInstance().getWritten().size());
        assertTrue(label(2).contains("洗衣液 2kg"));
    }
}
