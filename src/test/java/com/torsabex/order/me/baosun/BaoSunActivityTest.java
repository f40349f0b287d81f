package com.torsabex.order.me.baosun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.UserBean;
import com.torsabex.order.me.baosun.order.detail.BaoSunOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.GlobalState;
import orderstub.Db;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class BaoSunActivityTest {
    private OrderServer server;
    private BaoSunActivity activity;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        GlobalState.pageIndex = 1001;
        GlobalState.currentUser = new UserBean();
        GlobalState.currentUser.userid = "u1";
        GlobalState.currentUser.storeId = 1001;
        activity = Robolectric.buildActivity(BaoSunActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void lossQuantityReachesTheCartAndItsSubmitListsABill() {
        RecyclerView goods = list(page(0), R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // 全麦吐司 (type 11, not returnable): one unit lost.
        click(plus(row(goods, 0)));
        TestServer.await(() -> lossQty("20001") == 1);

        tab(2);
        RecyclerView cart = list(page(1), R.id.rv_cart);
        TestServer.await(() -> cart.getAdapter().getItemCount() == 1);
        assertEquals("报损列表(1)", text(page(1), R.id.tv_tool_title));
        assertEquals("¥6.50", text(page(1), R.id.tv_all_price));

        click(page(1).findViewById(R.id.tv_commit_order));
        confirm();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        TestServer.await(() -> pager.getCurrentItem() == 2);
        RecyclerView bills = list(page(2), R.id.swipe_target);
        TestServer.await(() -> bills.getAdapter().getItemCount() == 1);
        List<JsonObject> stored = server.db.where("breakageBills", row -> Db.num(row, "storeId") == 1001);
        assertEquals(1, stored.size());
        assertTrue(server.db.where("breakageDrafts", row -> true).isEmpty());
        // The goods page heard the submit and shows the emptied draft again.
        TestServer.await(() -> amount(row(goods, 0)).equals("0"));

        click(row(bills, 0).findViewById(R.id.ll_order));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoSunOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        BaoSunOrderDetailActivity lines = Robolectric.buildActivity(BaoSunOrderDetailActivity.class, detail).setup().get();
        RecyclerView lineList = lines.findViewById(R.id.rv_order_detail_list);
        TestServer.await(() -> lineList.getAdapter() != null && lineList.getAdapter().getItemCount() == 1);
        assertEquals("全麦吐司", text(row(lineList, 0), R.id.order_price));
        assertEquals("1.0", text(row(lineList, 0), R.id.order_status));
    }

    @Test
    public void returnableGoodsAskFirstAndClearingARowZeroesThatRow() {
        RecyclerView types = list(page(0), R.id.rv_goods_big_type);
        RecyclerView goods = list(page(0), R.id.swipe_target);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        // Type 12: 鲜牛奶 (not returnable), then 原味酸奶 (returnable).
        click(row(types, 1).findViewById(R.id.ll_big_type));
        TestServer.await(() -> "鲜牛奶950ml".equals(text(row(goods, 0), R.id.tv_goods_name)));

        click(plus(row(goods, 0)));
        TestServer.await(() -> lossQty("20003") == 1);
        click(plus(row(goods, 1)));
        assertEquals("该商品为可退商品，确认是否报损？", text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        confirm();
        TestServer.await(() -> lossQty("20004") == 1);

        click(((ViewGroup) row(goods, 0).findViewById(R.id.amount_view)).getChildAt(0));
        TestServer.await(() -> lossQty("20003") == 0);
        idle();
        assertEquals("0", amount(row(goods, 0)));
        assertEquals("1", amount(row(goods, 1)));

        // A loss above the stock is refused and reported.
        amountView(row(goods, 1)).setAmount(30);
        click(plus(row(goods, 1)));
        TestServer.await(() -> "报损数量不能大于库存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lossQty("20004"), 0);
    }

    private double lossQty(String gid) {
        List<JsonObject> lines = server.db.where("breakageDrafts", row -> gid.equals(Db.str(row, "goodsgid")));
        return lines.isEmpty() ? 0 : Db.num(lines.get(0), "qty");
    }

    private View page(int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
        assertNotNull(fragment);
        return fragment.getView();
    }

    private void tab(int index) {
        click(((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(index));
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static com.torsabex.order.view.AmountView amountView(View row) {
        return row.findViewById(R.id.amount_view);
    }

    private static View plus(View row) {
        return ((ViewGroup) amountView(row)).getChildAt(2);
    }

    private static String amount(View row) {
        return ((TextView) ((ViewGroup) amountView(row)).getChildAt(1)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
