/*
 * Drives the home goods screen under Robolectric against a fresh order server, with store 1001
 * logged in. setUp hosts the fragment in a bare FragmentActivity and waits until the first class's
 * three goods are loaded. Before any row is read or clicked, the helpers force a fixed 480×6000
 * layout so that every adapter position has a view holder. Tests change class, sub-class and sort
 * through the drop-down menu, press row steppers and poll the server's draft cart, post RxBus
 * events as other screens would, and check which activities the rows and top bar start. Outcomes
 * are polled with TestServer.await because lists and drafts change only after the click returns.
 */
package com.torsabex.order.home;

import static com.torsabex.order.home.HomeTestSupport.click;
import static com.torsabex.order.home.HomeTestSupport.idle;
import static com.torsabex.order.home.HomeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.home.detail.GoodsDetailActivity;
import com.torsabex.order.home.scan.ScanActivity;
import com.torsabex.order.home.search.SearchActivity;
import com.torsabex.order.me.notice.NoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.NamedAmount;
import app.model.OrderChangedEvent;
import app.util.RxBus;
import orderstub.Carts;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private OrderServer server;
    private FragmentActivity host;
    private HomeFragment home;

    @Before
    public void setUp() {
        // draftQty and served() read this instance, so the field must hold the server returned for
        // this test.
        server = TestServer.fresh();
        // Set before the fragment is added, so its first load already runs with store 1001's
        // GlobalState.
        HomeTestSupport.loginStore1001();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = HomeFragment.newInstance();
        // commitNow attaches the fragment synchronously, so home.getView() and its recyclers exist
        // before awaitGoods starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Every test starts from this order: gid 300101 is row 0, 300105 is row 1 and 300106 is
        // row 2, and later indices rely on it.
        awaitGoods("矿泉水550ml", "可乐330ml", "绿茶500ml");
    }

    @After
    public void tearDown() {
        // Drains main-looper tasks still pending from the test's last clicks or replies.
        idle();
    }

    /**
     * Exact specs of 480 wide and 6000 tall let the RecyclerViews lay out every row of these short
     * lists, because findViewHolderForAdapterPosition returns no holder for a position that has
     * not been laid out.
     */
    private void layout() {
        View root = home.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 6000);
    }

    /**
     * Lays out again before each lookup, because an adapter change since the last pass would leave
     * the wanted position without a current holder.
     */
    private View row(RecyclerView list, int position) {
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names(RecyclerView list, int id) {
        layout();
        List<String> names = new ArrayList<>();
        // The count comes from the adapter, not the laid-out children, and each row call repeats
        // the layout pass.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return names;
    }

    /**
     * Matches the whole name list in order and also requires the refresh to have ended. A
     * half-updated list or one still loading never passes: after the first sort the list must read
     * exactly 方便面五连包, 苏打饼干400g, 原味薯片70g.
     */
    private void awaitGoods(String... names) {
        List<String> expected = java.util.Arrays.asList(names);
        TestServer.await(() -> !home.swipeLayout.isRefreshing()
                && expected.equals(names(home.goodsRecycler, R.id.tv_goods_name)));
    }

    /** Opens drop-down page 0 (sub-classes) or 1 (sorts). */
    private RecyclerView openMenu(int page) {
        // The menu's first child holds the tab views, and page is the index of the tab to click.
        View menu = home.getView().findViewById(R.id.dropDownMenu);
        click(((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(page));
        // The sort list has no field of its own, so it is found as the second child of the
        // sub-class list's parent.
        return page == 0 ? home.smallTypeRecycler : (RecyclerView) ((ViewGroup) home.smallTypeRecycler.getParent()).getChildAt(1);
    }

    private void pick(int page, int entry) {
        // Sub-class rows and sort rows use different text view ids, so page chooses which id
        // receives the click.
        click(row(openMenu(page), entry).findViewById(page == 0 ? R.id.tv_small_type_name : R.id.tv_sort_name));
    }

    /**
     * Cell 2 of position 1, for example, is the plus button of gid 300105's row.
     */
    private View stepper(int position, int cell) {
        return HomeTestSupport.stepper(row(home.goodsRecycler, position), cell);
    }

    private String amount(int position) {
        return HomeTestSupport.amount(row(home.goodsRecycler, position));
    }

    /**
     * Reads the server-side quantity, which is 0 when the goods has no draft line at all.
     */
    private double draftQty(String gid) {
        return HomeTestSupport.draftQty(server, gid);
    }

    @Test
    public void theClassesFillTheLeftColumnAndTheFirstClassIsShown() {
        // The first class is selected on start, so its indicator is visible and its goods fill the
        // list.
        assertEquals(java.util.Arrays.asList("饮料", "乳品冷藏", "休闲食品", "日用百货"),
                names(home.rvGoodsBigType, R.id.tv_big_type_name));
        assertEquals(View.VISIBLE, row(home.rvGoodsBigType, 0).findViewById(R.id.v_big_type_indicator).getVisibility());
        assertEquals("¥1.20/瓶", ((TextView) row(home.goodsRecycler, 0).findViewById(R.id.tv_goods_order_price)).getText().toString());
    }

    @Test
    public void aClassASubClassAndASortChooseTheGoods() {
        // Position 2 in the left column is 休闲食品, whose goods replace the drink goods.
        click(row(home.rvGoodsBigType, 2).findViewById(R.id.ll_big_type));
        awaitGoods("原味薯片70g", "苏打饼干400g", "方便面五连包");
        assertEquals(java.util.Arrays.asList("全部", "膨化食品", "饼干", "方便速食"),
                names(openMenu(0), R.id.tv_small_type_name));
        // Closes the sub-class page that was opened only to read its names.
        home.dropDownMenu.closeMenu();

        // Sort entry 0 reverses the class's default order, and entry 1 brings it back.
        pick(1, 0);
        awaitGoods("方便面五连包", "苏打饼干400g", "原味薯片70g");
        pick(1, 1);
        awaitGoods("原味薯片70g", "苏打饼干400g", "方便面五连包");
        // Sub-class entry 0 is 全部, so entry 2 is 饼干 and leaves one goods; entry 0 restores all
        // three.
        pick(0, 2);
        awaitGoods("苏打饼干400g");
        pick(0, 0);
        awaitGoods("原味薯片70g", "苏打饼干400g", "方便面五连包");
    }

    @Test
    public void goodsWithoutAShelfLifeShowNoShelfLifeLabel() {
        // Class 3, 日用百货, holds the single goods that has no shelf life; its label is INVISIBLE
        // rather than GONE.
        click(row(home.rvGoodsBigType, 3).findViewById(R.id.ll_big_type));
        awaitGoods("抽纸三连包");
        assertEquals(View.INVISIBLE, row(home.goodsRecycler, 0).findViewById(R.id.tv_goods_lifetime).getVisibility());
    }

    @Test
    public void loadingMoreAppendsTheNextPage() {
        // Setting the flag starts a load-more, and the wait ends when the fragment clears the
        // flag.
        home.swipeLayout.setLoadingMore(true);
        TestServer.await(() -> !home.swipeLayout.isLoadingMore());
        // the class has a single page: the next one adds nothing and keeps what is shown
        awaitGoods("矿泉水550ml", "可乐330ml", "绿茶500ml");
    }

    @Test
    public void theStepperPutsPacksInTheCartAndZeroTakesThemOut() {
        // One press adds one pack, and 300101's pack is 24 units, so the draft goes from nothing
        // to 24.
        click(stepper(0, 2));
        TestServer.await(() -> draftQty("300101") == 24);
        click(stepper(1, 2));
        TestServer.await(() -> draftQty("300105") == 24);

        // Minus takes row 0 from one pack to none: the draft line goes to 0 and the row's cart
        // count is hidden again.
        click(stepper(0, 0));
        TestServer.await(() -> draftQty("300101") == 0
                && row(home.goodsRecycler, 0).findViewById(R.id.ts_goods_cart_count).getVisibility() == View.INVISIBLE);
        // the cleared row is the one zeroed, not the row edited last
        assertEquals("1", amount(1));
        assertEquals("0", amount(0));
    }

    @Test
    public void twoRowsChangedBeforeTheFirstReplyEachShowTheirOwnQuantityAndCanBeRecycled() {
        // performClick without idling sends the second change before the first reply is handled,
        // so both replies must land on their own rows.
        stepper(0, 2).performClick();
        stepper(1, 2).performClick();
        TestServer.await(() -> draftQty("300101") == 24 && draftQty("300105") == 24);
        assertEquals(View.VISIBLE, row(home.goodsRecycler, 0).findViewById(R.id.ts_goods_cart_count).getVisibility());
        assertEquals(View.VISIBLE, row(home.goodsRecycler, 1).findViewById(R.id.ts_goods_cart_count).getVisibility());
        // The row whose change was in flight must not stay pinned once it has settled.
        assertTrue(home.goodsRecycler.findViewHolderForAdapterPosition(0).isRecyclable());
    }

    @Test
    public void packsOverThePurchaseLimitAreRefused() {
        // 96 units of 300105 are 4 packs of 24, and the refresh makes the row show "4" before the
        // plus is pressed.
        Carts.setDraft(server.db, 1001, "300105", 96);
        home.swipeLayout.setRefreshing(true);
        TestServer.await(() -> !home.swipeLayout.isRefreshing() && amount(1).equals("4"));
        long served = server.served();
        // The fifth pack is refused locally: a toast appears, the amount stays "4", and served()
        // does not move.
        click(stepper(1, 2));
        assertEquals(host.getString(R.string.over_order_count), toast());
        assertEquals("4", amount(1));
        HomeTestSupport.assertNothingSent(server, served);
    }

    @Test
    public void aChangeMadeOnAnotherScreenShowsInTheRow() {
        // 30 units of 300106, whose pack is 15 units, show as "2" packs with no server round trip.
        RxBus.getDefault().post(new NamedAmount("300106", 30));
        assertEquals("2", amount(2));

        // an order changed elsewhere (the cart deleted lines): the list reloads its quantities
        Carts.setDraft(server.db, 1001, "300106", 0);
        Carts.setDraft(server.db, 1001, "300101", 48);
        // The event makes the list reload from the server: row 0 shows 48 / 24 = "2" and row 2
        // drops to "0".
        RxBus.getDefault().post(new OrderChangedEvent());
        TestServer.await(() -> !home.swipeLayout.isRefreshing() && amount(0).equals("2"));
        assertEquals("0", amount(2));
    }

    @Test
    public void aRowOpensTheGoodsDetail() {
        // The started intent carries the row's GoodsBean as the serializable "extra", so its gid
        // identifies the row that was clicked.
        click(row(home.goodsRecycler, 1).findViewById(R.id.rl_goods));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300105", ((GoodsBean) next.getSerializableExtra("extra")).gid);
    }

    @Test
    public void theTopBarOpensSearchNoticesAndTheScannerOnceTheCameraIsAllowed() {
        View top = home.getView();
        click(top.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(top.findViewById(R.id.iv_notice));
        assertEquals(NoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Without CAMERA granted, the first scan click starts the system permission request; after
        // the grant, the same click opens ScanActivity.
        click(top.findViewById(R.id.iv_scan));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(top.findViewById(R.id.iv_scan));
        assertEquals(ScanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
