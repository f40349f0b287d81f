package com.torsabex.order.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torsabex.order.bean.UserBean;

import api.ApiHolder;
import app.util.GlobalState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the Me area's tests share: a user logged in through the order server stand-in, and taps.
 */
public final class MeTestSupport {
    private MeTestSupport() {
    }

    /** Logs in through the server and leaves the globals as the login screen does. */
    public static UserBean login(String loginName) {
        UserBean user = ApiHolder.getService().login(loginName, "123456", "device-1").toBlocking().first().objs;
        GlobalState.currentUser = user;
        GlobalState.storeId = user.storeId;
        return user;
    }

    /** Clicks the view and lets the main looper run (ButterKnife's debounce resets there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the confirm button of the dialog on screen. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog on screen, or "" while the latest dialog is not a question. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Writes a small JPEG picture file of that name into dir. */
    public static File picture(File dir, String name) throws IOException {
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the image picker that the activity started with one new picture file. */
    public static void pickPhoto(Activity activity, String name) throws IOException {
        ImageItem picked = new ImageItem();
        picked.path = picture(activity.getCacheDir(), name).getPath();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS,
                        new ArrayList<>(Collections.singletonList(picked))));
    }

    /** The row at position, laid out by the list. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
