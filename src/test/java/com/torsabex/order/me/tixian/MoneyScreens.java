package com.torsabex.order.me.tixian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsabex.order.bean.UserBean;

import org.robolectric.Robolectric;

import api.ApiHolder;
import app.util.GlobalState;

/** What the money screens' tests share: a logged-in store, clicks, list rows, the next screen. */
public final class MoneyScreens {
    /** Logs in through the login endpoint and keeps the user as the app's login does. */
    public static UserBean login(String loginName) {
        UserBean user = ApiHolder.getService().login(loginName, "123456", "test-device").toBlocking().first().objs;
        GlobalState.currentUser = user;
        GlobalState.pageIndex = user.storeId;
        return user;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen that from asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
