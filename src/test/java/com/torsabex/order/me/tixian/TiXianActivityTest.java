/*
 * Tests the withdrawal screen as store1001 against a fresh test server. Setup waits until the
 * screen has loaded its bank name. One test withdraws 230.5 after confirming the card dialog. It
 * checks the balance both in the server database and in a fresh login, then opens the history,
 * which shows one pending record. The other test narrows the bank search screen from six banks to
 * one with two keywords. The picked bank goes back to the withdrawal screen, and after a
 * withdrawal of 100 it is found saved in storeBanks.
 */
package com.torsabex.order.me.tixian;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.confirm;
import static com.torsabex.order.me.MeTestSupport.dialogMessage;
import static com.torsabex.order.me.MeTestSupport.login;
import static com.torsabex.order.me.MeTestSupport.row;
import static com.torsabex.order.me.tixian.MoneyScreens.choose;
import static com.torsabex.order.me.tixian.MoneyScreens.next;
import static com.torsabex.order.me.tixian.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.me.tixian.bank.BankActivity;
import com.torsabex.order.me.tixian.history.TiXianHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class TiXianActivityTest {
    private OrderServer server;
    private TiXianActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        login("store1001");
        activity = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // Both tests read or depend on the bank name, so setup does not return until it is
        // non-empty.
        TestServer.await(() -> text(activity.getWindow().getDecorView(), R.id.tv_bank_value).length() > 0);
    }

    @After
    public void tearDown() {
        // Tasks still posted to the main looper are run here, so they do not leak into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickType(int index) {
        // Index 0 is the type both tests use, and it reveals the bank info section.
        choose(activity, R.id.tv_tx_type, index);
    }

    private void apply(String amount) {
        ((EditText) activity.findViewById(R.id.et_tx_num)).setText(amount);
        click(activity.findViewById(R.id.tv_tx_apply));
    }

    private void confirmCard() {
        // The card dialog must appear, showing the store's card number, before the request is
        // sent; confirm() accepts it.
        assertEquals("您的提现卡号：6222021202001234567", dialogMessage());
        confirm();
    }

    private double balance() {
        // Reads the stored balance of store 1001 straight from the server database.
        return Db.num(server.db.find("stores", "storeId", 1001), "balance");
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheHistory() {
        assertEquals("中国工商银行股份有限公司杭州中山路支行", text(activity.findViewById(android.R.id.content), R.id.tv_bank_value));
        pickType(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_bank_info).getVisibility());
        apply("230.5");
        confirmCard();
        // A started activity is the sign that the withdrawal request completed.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The balance is checked both in the database and in a fresh login, which shows the app
        // and the server agree.
        assertEquals(5000.0, balance(), 0.001);
        assertEquals(5000.0, login("store1001").balance, 0.001);
        // next fails unless the history screen is the one started, then builds it from that
        // intent.
        TiXianHistoryActivity history = next(activity, TiXianHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View record = row(list, 0);
        // The amount entered as 230.5 is shown with two decimals.
        assertEquals("230.50", text(record, R.id.tv_tixian_value));
        assertEquals("便民资金提现到银行卡", text(record, R.id.tv_tixian_name));
        assertEquals("待审核", text(record, R.id.tv_tixian_state));
    }

    @Test
    public void aBankSearchFillsTheWithdrawalsBank() {
        click(activity.findViewById(R.id.tv_bank_value));
        BankActivity banks = next(activity, BankActivity.class);
        RecyclerView list = banks.findViewById(R.id.swipe_target);
        // The search screen first loads six banks before any filter is applied.
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        ((EditText) banks.findViewById(R.id.et_big_bank)).setText("农业");
        ((EditText) banks.findViewById(R.id.et_small_bank)).setText("中山");
        // The head-bank keyword and the branch keyword together leave a single match.
        click(banks.findViewById(R.id.tv_search));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));

        // Picking a row finishes the bank screen and hands the bank back to the withdrawal screen.
        assertTrue(banks.isFinishing());
        assertEquals("中国农业银行股份有限公司杭州中山路支行", text(activity.findViewById(android.R.id.content), R.id.tv_bank_value));
        pickType(0);
        apply("100");
        confirmCard();
        // The bank is read from storeBanks only after this withdrawal completes.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject saved = server.db.find("storeBanks", "storeId", 1001);
        assertEquals("103331002136", Db.str(saved, "banknum"));
        assertEquals("Y", Db.str(saved, "local"));
    }
}
