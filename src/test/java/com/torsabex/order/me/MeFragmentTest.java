/*
 * Robolectric tests of MeFragment: each test logs a store in through the test server, attaches the
 * fragment to a bare AppCompatActivity and checks row texts, row visibility, toasts and the
 * activity each tap starts. setUp resets the server data before every test, and show() then logs
 * in, builds the host and adds the fragment. Started screens are read from the host's shadow with
 * getNextStartedActivity. That call removes each intent as it reads it, so every check sees only
 * the screen its own tap started.
 */
package com.torsabex.order.me;

import static com.torsabex.order.me.MeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.login.LoginActivity;
import com.torsabex.order.login.PasswordActivity;
import com.torsabex.order.me.evaluate.EvaluateActivity;
import com.torsabex.order.me.exhibit.ExhibitCenterActivity;
import com.torsabex.order.me.notice.NoticeActivity;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.me.phone.ServicePhoneActivity;
import com.torsabex.order.me.rebackh6.RebackH6Activity;
import com.torsabex.order.me.suggestion.NewSuggestionActivity;
import com.torsabex.order.me.table.TableCenterActivity;
import com.torsabex.order.me.validate.ValidateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.RefreshEvent;
import app.util.GlobalState;
import app.util.RxBus;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * Kept after show() so tests can read strings and started intents from the same activity that
     * holds the fragment.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Fresh server data for every test, so counts or state changed by one test cannot leak
        // into the next.
        TestServer.fresh();
    }

    /**
     * Login comes first so GlobalState already holds the user when the fragment is added.
     */
    private View show(String loginName) {
        MeTestSupport.login(loginName);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when the next line looks
        // them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeFragment.newInstance()).commitNow();
        // The fragment's rows are searched under the content container it was added to.
        return host.findViewById(android.R.id.content);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoreIsShownAndADirectStoreWithoutFreshFoodHidesThoseRows() {
        // By the asserts, store1002 has no fresh-food rows: the food row and the returns row are
        // both GONE.
        View me = show("store1002");
        assertEquals("示例便利店（直营一店）", text(me, R.id.tv_user_shop));
        assertEquals("冷链订货周期：每天", text(me, R.id.tv_llcycle));
        assertEquals(View.GONE, me.findViewById(R.id.rv_my_food).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rv_my_reback).getVisibility());
        // no phone bound: the password screen cannot be used
        click(me.findViewById(R.id.rv_my_password));
        // click idles the main looper, so the toast has been posted before it is read.
        assertEquals(host.getString(R.string.info_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBadgesFollowTheServersCountsAndEachRefreshEvent() {
        // For store1001 the server reports pending items, so each title carries its suffix in
        // parentheses.
        View me = show("store1001");
        assertEquals(View.VISIBLE, me.findViewById(R.id.rv_my_food).getVisibility());
        assertEquals("公告中心 (有公告未读)", text(me, R.id.tv_notice));
        assertEquals("商品陈列 (有陈列待处理)", text(me, R.id.tv_exhibit));
        assertEquals("新品有奖推荐 (有新回复)", text(me, R.id.tv_suggestion));
        assertEquals("退货管理 (有商品待退货)", text(me, R.id.tv_my_reback));

        // Only the notice count is cleared. After the event, only the notice title is checked for
        // losing its suffix.
        GlobalState.currentUser.noticeCount = 0;
        RxBus.getDefault().post(new RefreshEvent());
        // No idle comes between post and this assert, so the test expects the redraw to be
        // finished when post returns.
        assertEquals("公告中心", text(me, R.id.tv_notice));
    }

    @Test
    public void aStoreWithH6ReturnsOpensThemFromItsReturnsRow() {
        // For store1004 the returns row starts TableCenterActivity, whose first tile opens
        // RebackH6Activity.
        View me = show("store1004");
        click(me.findViewById(R.id.rv_my_reback));
        // The hub is built from the intent the returns row started, so it gets whatever extras
        // that row put in.
        TableCenterActivity hub = Robolectric.buildActivity(TableCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // row() measures and lays out the list at 1080×1920 so that position 0 has a bound view
        // holder.
        View tile = MeTestSupport.row(hub.findViewById(R.id.swipe_target), 0);
        assertEquals("我要退货H6", text(tile, R.id.tv_table_name));
        click(tile);
        // The tile's intent is started by the hub, so it is read from the hub's shadow, not the
        // host's.
        assertEquals(RebackH6Activity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenOpensLoginWithTheTaskCleared() {
        View me = show("store1001");
        // The exit tap only shows a dialog; nothing is started until confirm presses its positive
        // button.
        click(me.findViewById(R.id.tv_exit));
        MeTestSupport.confirm();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking tests that CLEAR_TASK is set whatever other flags the intent also carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void eachRowOpensItsScreen() {
        View me = show("store1001");
        // Each pair maps a view id to the activity its tap must start. Object[][] boxes the ids,
        // so they are cast back to Integer below.
        Object[][] routes = {
                {R.id.rv_net_code, ValidateActivity.class}, {R.id.rv_my_notice, NoticeActivity.class},
                {R.id.rv_my_exhibit, ExhibitCenterActivity.class}, {R.id.rv_my_suggestion, NewSuggestionActivity.class},
                {R.id.rv_my_service, ServicePhoneActivity.class}, {R.id.rv_my_evaluate, EvaluateActivity.class},
                {R.id.rv_my_baobiao, TableCenterActivity.class}, {R.id.rv_my_password, PasswordActivity.class},
                {R.id.tv_secret, NoticeDetailActivity.class}};
        // store1001 gets PasswordActivity from the password row, where store1002 got a toast
        // instead.
        for (Object[] route : routes) {
            // click idles the main looper between taps, so each row in turn receives its own
            // click.
            click(me.findViewById((Integer) route[0]));
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
        }
    }
}
