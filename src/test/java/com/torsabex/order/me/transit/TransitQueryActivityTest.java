/*
 * Tests the transit recharge query as store1001 against a fresh test server. The test picks dates
 * with the platform date dialog and enters a card number. A search lists two recharges, and
 * filtering by payment state leaves one paid row. Tapping that row opens its detail screen, whose
 * second line is a 0.25 commission.
 */
package com.torsabex.order.me.transit;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.login;
import static com.torsabex.order.me.MeTestSupport.row;
import static com.torsabex.order.me.tixian.MoneyScreens.choose;
import static com.torsabex.order.me.tixian.MoneyScreens.next;
import static com.torsabex.order.me.tixian.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.transitinfo.TransitQueryInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransitQueryActivityTest {
    private TransitQueryActivity activity;

    @Before
    public void setUp() {
        TestServer.fresh();
        login("store1001");
        activity = Robolectric.buildActivity(TransitQueryActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tasks still posted to the main looper are run here, so they do not leak into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The month is zero-based, as in DatePickerDialog.updateDate, so month 2 with day 31 means 31
     * March.
     */
    private void pickDate(int view, int year, int month, int day) {
        click(activity.findViewById(view));
        // The tap must open a DatePickerDialog, which is why the latest dialog can be cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aQueryListsTheMatchingRechargesAndARowOpensItsDetails() {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        pickDate(R.id.tv_start_date, 2024, 2, 1);
        pickDate(R.id.tv_end_date, 2024, 2, 31);
        // Month 2 shows as 03, confirming the zero-based month from pickDate.
        assertEquals("2024-03-01", text(activity.findViewById(android.R.id.content), R.id.tv_start_date));
        ((EditText) activity.findViewById(R.id.et_transit_no)).setText("31000012345678");
        click(activity.findViewById(R.id.tv_search));
        // The search answers asynchronously, so the test waits for the two matching recharges.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("GJ20240320000103", text(row(list, 0), R.id.tv_flowno));

        // Item 2 of the payment-state choices keeps only paid rows, as the next search shows.
        choose(activity, R.id.tv_pay_state, 2);
        click(activity.findViewById(R.id.tv_search));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已支付", text(row(list, 0), R.id.tv_pay));

        click(row(list, 0));
        // next fails unless the detail screen is the one started by the tap.
        TransitQueryInfoActivity info = next(activity, TransitQueryInfoActivity.class);
        RecyclerView details = info.findViewById(R.id.rv_transitinfo);
        // Details load on their own, so the test waits for both lines before reading the
        // commission in row 1.
        TestServer.await(() -> details.getAdapter().getItemCount() == 2);
        assertEquals("充值佣金", text(row(details, 1), R.id.tv_business));
        assertEquals("0.25", text(row(details, 1), R.id.tv_srtotal));
    }
}
