/*
 * Exercises paying a store's settlement. A card is picked from the bank-card list, an SMS code is
 * requested and submitted, and the settlement list then refreshes without the paid row. Other
 * tests cover a wrong code, adding a new card, and a card list whose request fails. Each test
 * starts from a fresh server database, which the tests read directly through the settlements and
 * paySmsCodes tables to learn the issued code and whether a settlement was paid. pickFirstCard has
 * to run before sendCodeAndSubmit, because the send-code button is disabled until a card is
 * chosen.
 */
package com.torsabex.order.me.payment;

import static com.torsabex.order.me.MeTestSupport.click;
import static com.torsabex.order.me.MeTestSupport.login;
import static com.torsabex.order.me.MeTestSupport.row;
import static com.torsabex.order.me.tixian.MoneyScreens.next;
import static com.torsabex.order.me.tixian.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.PaymentBean;
import com.torsabex.order.me.banklist.BankListActivity;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.me.recharge.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * The fresh server from setUp, whose db the tests read and change directly.
     */
    private OrderServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        login("store1001");
    }

    @After
    public void tearDown() {
        // Runs main-looper work the test left queued before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up a settlement on the server by its jsdnum so a test can read its paid flag.
     */
    private JsonObject settlement(String number) {
        return server.db.find("settlements", "jsdnum", number);
    }

    /** Picks the store's first card in the bank-card list and hands it back to the recharge screen. */
    private void pickFirstCard(RechargeActivity recharge) {
        click(recharge.findViewById(R.id.bt_select_bank));
        // The started intent is only peeked, so next() below can still take it. The intent is kept
        // so the result can be sent back to the recharge screen.
        Intent request = shadowOf(recharge).peekNextStartedActivity();
        BankListActivity cards = next(recharge, BankListActivity.class);
        RecyclerView list = cards.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        // Clicking a card finishes the list. Each activity is built on its own, so the list's
        // result code and intent are handed to the recharge screen by hand.
        assertTrue(cards.isFinishing());
        shadowOf(recharge).receiveResult(request, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    private void sendCodeAndSubmit(RechargeActivity recharge, boolean issuedCode) {
        // The send-code button is enabled only once a card has been picked.
        assertTrue(recharge.findViewById(R.id.tv_sent_code).isEnabled());
        click(recharge.findViewById(R.id.tv_sent_code));
        // Waits both for the server to store a code for card BC1 and for the button text to switch
        // to the resend countdown, so the code exists before it is read.
        TestServer.await(() -> server.db.find("paySmsCodes", "cardId", "BC1") != null
                && text(recharge.findViewById(android.R.id.content), R.id.tv_sent_code).endsWith("s后重新发送"));
        String code = Db.str(server.db.find("paySmsCodes", "cardId", "BC1"), "code");
        ((EditText) recharge.findViewById(R.id.et_code)).setText(issuedCode ? code : code.equals("123456") ? "654321" : "123456");
        click(recharge.findViewById(R.id.bt_submit));
    }

    @Test
    public void payingASettlementWithTheIssuedCodeSettlesItAndTheListRefreshes() {
        PaymentActivity payments = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        RecyclerView list = payments.findViewById(R.id.swipe_target);
        // Store1001 has two unpaid settlements listed, and JSD202404080002 is the second.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("JSD202404080002", text(row(list, 1), R.id.order_code));
        click(row(list, 1).findViewById(R.id.ll_order));
        RechargeActivity recharge = next(payments, RechargeActivity.class);
        // Before a card is chosen, the send-code button starts disabled.
        assertFalse(recharge.findViewById(R.id.tv_sent_code).isEnabled());

        pickFirstCard(recharge);
        // 1024.35 is due: 102435 cents, the amount the code is issued for and the payment carries
        sendCodeAndSubmit(recharge, true);
        TestServer.await(() -> "缴款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's settlement is marked paid by the time the success toast shows.
        assertTrue(settlement("JSD202404080002").get("paid").getAsBoolean());

        // Advancing the looper twenty seconds lets the recharge screen finish. The paid settlement
        // then drops out of the refreshed list, leaving one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(recharge.isFinishing());
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("JSD202404010001", text(row(list, 0), R.id.order_code));

        // the refilled list forgets the paid row's index, so its one row opens its own payment
        click(row(list, 0).findViewById(R.id.ll_order));
        RechargeActivity next = next(payments, RechargeActivity.class);
        // The amount shown is the remaining settlement's 3258.17, not the 1024.35 just paid.
        assertTrue(text(next.findViewById(android.R.id.content), R.id.tv_bank_money).endsWith("3258.17"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsPaid() {
        // Builds the settlement bean by hand and starts the recharge screen directly, without
        // going through the payment list.
        PaymentBean bean = new PaymentBean();
        bean.jsdnum = "JSD202404010001";
        bean.endtotal = 3258.17;
        Intent intent = new Intent().setClassName("com.torsabex.order", RechargeActivity.class.getName()).putExtra("bean", bean);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        pickFirstCard(recharge);
        sendCodeAndSubmit(recharge, false);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The wrong code leaves the settlement unpaid and the recharge screen open.
        assertFalse(settlement("JSD202404010001").get("paid").getAsBoolean());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aNewCardOpensOnTheBanksPageAndThenLists() {
        BankListActivity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.swipe_target);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        click(cards.findViewById(R.id.bt_add));
        // The first add brings up a page in the notice-detail screen saying that the card ending
        // 0018 has been opened.
        TestServer.await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent page = shadowOf(cards).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("content_tag").contains("尾号0018的银行卡已开通"));

        // A second add for the same card is refused with a toast, and the list then shows three
        // cards with the new one last.
        click(cards.findViewById(R.id.bt_add));
        TestServer.await(() -> "该银行卡已开通".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("卡号：6216261000000000018", text(row(list, 2), R.id.tv_bank_code));
    }

    @Test
    public void aFailedCardListStopsItsRefresh() {
        // With the stores table emptied, the card list request fails with a store-not-found toast.
        // The refresh indicator must still stop.
        server.db.table("stores").clear();
        BankListActivity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        TestServer.await(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeToLoadLayout) cards.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }
}
