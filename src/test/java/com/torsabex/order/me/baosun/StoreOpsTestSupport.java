package com.torsabex.order.me.baosun;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.bean.UserBean;

import org.robolectric.shadows.ShadowDialog;

import app.util.GlobalState;

/** What the store-operations tests do on screen: log a store in, reach pages and rows, click, confirm. */
public final class StoreOpsTestSupport {
    private StoreOpsTestSupport() {
    }

    /** The state a logged-in user of the store leaves behind. */
    public static void loggedIn(int storeId) {
        GlobalState.storeId = storeId;
        GlobalState.currentUser = new UserBean();
        GlobalState.currentUser.userid = "u1";
        GlobalState.currentUser.storeId = storeId;
    }

    /** The view of a ViewPager page (goods 0, cart 1, orders 2) of the tab screens. */
    public static View page(FragmentActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
        assertNotNull(fragment);
        return fragment.getView();
    }

    /** Taps a tab of the tab bar (0 closes the screen, 1-3 show the pages). */
    public static void tab(FragmentActivity activity, int index) {
        click(((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(index));
    }

    /** The row's view, after the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last. */
    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    public static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
