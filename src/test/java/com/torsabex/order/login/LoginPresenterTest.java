package com.torsabex.order.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.torsabex.order.OrderApplication;
import com.torsabex.order.TestServer;
import com.torsabex.order.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AccountStorage;
import app.util.GlobalState;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private final RecordingLoginView view = new RecordingLoginView();

    @Before
    public void setUp() {
        TestServer.fresh();
        GlobalState.pageIndex = 0;
    }

    @Test
    public void goodLoginGoesToMainWithTheStoreSaved() {
        new LoginPresenter(view).login("store1001", "123456", "device-1");
        TestServer.await(() -> view.route != null);

        assertEquals("main", view.route);
        assertEquals(1001, GlobalState.pageIndex);
        assertEquals("store1001", GlobalState.currentUser.loginName);
        assertEquals(1001, AccountStorage.loadAccount(OrderApplication.context).storeId);
        assertFalse(view.loading);
    }

    @Test
    public void loginCodesRouteToPhoneBindingAndDeviceChange() {
        new LoginPresenter(view).login("store1002", "123456", "device-1");
        TestServer.await(() -> view.route != null);
        assertEquals("bindPhone", view.route);

        view.route = null;
        new LoginPresenter(view).login("store1003", "123456", "device-1");
        TestServer.await(() -> view.route != null);
        assertEquals("changeDevice", view.route);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        new LoginPresenter(view).login("store1001", "wrong", "device-1");
        TestServer.await(() -> view.toast != null);

        assertEquals("密码错误", view.toast);
        assertNull(view.route);
        assertEquals(0, GlobalState.pageIndex);
    }

    private static class RecordingLoginView implements LoginView {
        String route;
        String toast;
        boolean loading;

        @Override public boolean validateUser(UserBean user) { return true; }
        @Override public void goToStoreSelect() { route = "bindPhone"; }
        @Override public void goToAuditPending() { route = "changeDevice"; }
        @Override public void goToMain() { route = "main"; }
        @Override public void showLoading() { loading = true; }
        @Override public void showNonCancelableLoading() { loading = true; }
        @Override public void hideLoading() { loading = false; }
        @Override public void showToast2(String message) { toast = message; }
    }
}
