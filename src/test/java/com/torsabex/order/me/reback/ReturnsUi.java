package com.torsabex.order.me.reback;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsabex.order.R;

import org.robolectric.shadows.ShadowDialog;

/** What the returns tests do on screen: tap, read lists and rows, answer dialogs. */
public final class ReturnsUi {
    private ReturnsUi() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the tap's work (and ButterKnife's debounce reset) run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The view of the host's pager page (0 goods, 1 cart, 2 orders). */
    static View page(FragmentActivity host, int index) {
        return host.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The list with that id under root, laid out so that its rows exist. */
    public static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static int count(View root, int id) {
        return list(root, id).getAdapter().getItemCount();
    }

    /** The row of the list that shows text somewhere, or null. */
    public static View row(View root, int id, String text) {
        RecyclerView list = list(root, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The amount a row's stepper shows. */
    public static String amount(View row) {
        return ((TextView) ((ViewGroup) row.findViewById(R.id.amount_view)).getChildAt(1)).getText().toString();
    }

    /** Taps the "+" of the row's stepper. */
    public static void plus(View row) {
        click(((ViewGroup) row.findViewById(R.id.amount_view)).getChildAt(2));
    }

    /** Picks an item of the latest (single choice) dialog. */
    public static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /** Confirms the latest dialog. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
