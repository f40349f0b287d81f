package com.torsabex.order.me.bianmindetail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsabex.order.TestServer;
import com.torsabex.order.bean.UserBean;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.util.GlobalState;
import orderstub.OrderServer;

/** What the tests of the report and stock screens share. */
public final class ReportTestSupport {
    private ReportTestSupport() {
    }

    /** Fresh server data, and store 1001's user logged in. */
    public static OrderServer login() {
        OrderServer server = TestServer.fresh();
        UserBean user = new UserBean();
        user.storeId = 1001;
        user.loginName = "store1001";
        GlobalState.currentUser = user;
        GlobalState.storeId = 1001;
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view id in each row of the list, all rows bound (also those off screen); null where a row has no such view. */
    public static List<String> texts(RecyclerView list, int id) {
        idle();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(id);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** Sets the date of the picker that the view opens, as the user would. */
    public static void pickDate(Activity activity, int viewId, LocalDate date) {
        activity.findViewById(viewId).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the item of the list dialog that the view opens, once its items have come. */
    public static void pickItem(Activity activity, int viewId, int position) {
        TestServer.await(() -> {
            activity.findViewById(viewId).performClick();
            idle();
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            if (items == null || items.getCount() <= position) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            items.performItemClick(null, position, position);
            return true;
        });
        idle();
    }

    /** Presses the button (DialogInterface.BUTTON_*) of the dialog on top. */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
