/*
 * Drives the app's start-up and account screens under Robolectric against the test server. It
 * covers the start screen leading to login, login outcomes by store, the password reset by SMS
 * code, and the main screen's back, scanner and push handling. Before each test, setUp reseeds the
 * server, grants the permissions and resets the global user state. Wherever a request is involved,
 * the test waits with TestServer.await. The seeded accounts decide which login leads where, so
 * store1001, store1002 and store1003 each take a different path.
 */
package com.torsabex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.bean.UserBean;
import com.torsabex.order.home.searchresult.SearchResultActivity;
import com.torsabex.order.login.LoginActivity;
import com.torsabex.order.login.PasswordActivity;
import com.torsabex.order.me.recall.RecallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.AccountStorage;
import app.util.ActivityStack;
import app.util.GlobalState;
import orderstub.AccountArea;
import orderstub.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private OrderServer server;
    private Application app;

    @Before
    public void setUp() {
        // Reseeds the server and resets the event bus and the click debounce for this test;
        // TestServer requires this before any screen is built.
        server = TestServer.fresh();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the screens' checks for these permissions
        // already succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Globals outlive a test in the same JVM, so the store, the user and the activity stack
        // are reset by hand.
        GlobalState.storeId = 0;
        GlobalState.currentUser = new UserBean();
        ActivityStack.getInstance().activities.clear();
    }

    @After
    public void tearDown() {
        // Runs the tasks already due on the main looper, so they run inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Removes the next started intent from the application's queue, so each call returns the
        // following one.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs posted work, including ButterKnife re-enabling clicks, so
        // the next click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen after the agreement was accepted in its dialog, with both fields filled. */
    private LoginActivity loginAs(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen may show an agreement dialog. It is accepted only when one is showing,
        // so repeated logins in one test work whether or not it appears.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        return login;
    }

    @Test
    public void startOpensLoginAndAGoodLoginOpensMainWithFourTabs() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity forwards straight to login and finishes itself.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());

        LoginActivity login = loginAs("store1001", "123456");
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        click(login, R.id.bt_login);
        // A successful login finishes the login screen once the reply has been handled.
        TestServer.await(() -> login.isFinishing());

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The good login for store1001 leaves 1001 as the global store id.
        assertEquals(1001, GlobalState.storeId);
        // The recorded intent is used to build MainActivity by hand, because Robolectric does not
        // launch started activities itself.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The tab bar's four tabs must match four pages in the pager.
        assertEquals(4, ((CommonTabLayout) mainActivity.findViewById(R.id.tab_layout)).getChildCount());
        assertEquals(4, ((ViewPager) mainActivity.findViewById(R.id.vp_content)).getAdapter().getCount());
    }

    @Test
    public void loginWithoutABoundPhoneOpensPhoneBindingAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginAs("store1002", "123456");
        click(login, R.id.bt_login);
        // Waits until either the login screen finishes or a started intent is queued, whichever
        // this outcome produces.
        TestServer.await(() -> login.isFinishing() || nextStartedIsQueued());
        Intent password = nextStarted();
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        // The code extra picks PasswordActivity's mode: "1" in this phone-binding case, "2" for a
        // device change below, and "4" for a forgotten password.
        assertEquals("1", password.getStringExtra("code"));

        LoginActivity again = loginAs("store1001", "wrong");
        click(again, R.id.bt_login);
        // The toast shows the server's message for the wrong password as is.
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the login screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginOnAnotherDeviceOpensTheDeviceChange() {
        LoginActivity login = loginAs("store1003", "123456");
        click(login, R.id.bt_login);
        TestServer.await(this::nextStartedIsQueued);
        Intent password = nextStarted();
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("2", password.getStringExtra("code"));
    }

    private boolean nextStartedIsQueued() {
        // Peeking leaves the intent queued for the nextStarted call that follows.
        return shadowOf(app).peekNextStartedActivity() != null;
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndWorksAtTheNextLogin() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app, PasswordActivity.class).putExtra("code", "4")).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("store1001");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("1380000100");
        // A 10-digit phone number is refused with phone_error, asserted without waiting on the
        // server.
        click(screen, R.id.tv_sent_code);
        assertEquals(app.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800001001");
        click(screen, R.id.tv_sent_code);
        // The 11-digit number passes, and the server's reply reports the code as sent.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A sent code starts the 60 s countdown.
        assertFalse(screen.findViewById(R.id.tv_sent_code).isEnabled());

        ((EditText) screen.findViewById(R.id.et_code)).setText(server.area(AccountArea.class).lastCode("13800001001"));
        ((EditText) screen.findViewById(R.id.et_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("654321");
        // Submitting the code the server last issued to that phone, with two matching passwords,
        // resets the password and returns to login.
        click(screen, R.id.bt_submit);
        TestServer.await(this::nextStartedIsQueued);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The new password must now log store1001 in.
        LoginActivity login = loginAs("store1001", "654321");
        click(login, R.id.bt_login);
        TestServer.await(login::isFinishing);
    }

    @Test
    public void differingPasswordsAreRefusedLocally() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app, PasswordActivity.class).putExtra("code", "4")).setup().get();
        // Every field except the confirmation gets the same text, so the two password fields
        // differ and the screen refuses with password_error without waiting on the server.
        for (int id : new int[]{R.id.et_name, R.id.et_phone, R.id.et_code, R.id.et_password}) {
            ((EditText) screen.findViewById(id)).setText("13800001001");
        }
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("other");
        click(screen, R.id.bt_submit);
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
    }

    private MainActivity mainOf(int storeId) {
        // Sets the store before setup, so the main screen is built for that store.
        GlobalState.storeId = storeId;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() {
        MainActivity main = mainOf(1001);
        // The first back only shows the double_exit toast; a second back within two seconds
        // finishes the screen.
        main.onBackPressed();
        assertEquals(app.getString(R.string.double_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScannerBroadcastOpensTheSearchResultsForTheTrimmedCode() {
        mainOf(1001);
        // The scanner broadcast carries its code with a leading space and a trailing CR LF, and
        // the main screen must search without them.
        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", " 6901234567892\r\n"));
        // The receiver runs on the main looper, which must be idled before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent results = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The code is only checked to appear somewhere in the extras, not under a particular key.
        assertTrue(results.getExtras().toString().contains("6901234567892"));
    }

    @Test
    public void aReturnsPushBecomesANotificationThatOpensTheRecallScreen() {
        mainOf(1001);
        // Running the push service once with a returns notice as payload must post exactly one
        // notification.
        Robolectric.buildService(PushIntentService.class, new Intent(app, PushIntentService.class)
                .putExtra("payload", "您有新的商品退货通知")).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        // The notification's PendingIntent is unpacked to the intent it would fire, and that
        // intent must open RecallActivity.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(RecallActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aNewScreenRestoresTheSavedAccount() {
        UserBean saved = new UserBean();
        saved.storeId = 1002;
        saved.loginName = "store1002";
        // The account goes into storage, not into GlobalState, which setUp has just emptied.
        AccountStorage.saveAccount(app, saved);

        // Creating any screen, here PasswordActivity, must copy the saved account back into
        // GlobalState.
        Robolectric.buildActivity(PasswordActivity.class, new Intent(app, PasswordActivity.class).putExtra("code", "4")).setup();

        assertEquals(1002, GlobalState.storeId);
        assertEquals("store1002", GlobalState.currentUser.loginName);
    }
}
