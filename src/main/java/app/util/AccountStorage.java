/*
 * Saves and loads one UserBean through Java serialization, in a private file named ACCOUNT in the
 * app's files directory. loadAccount never returns null. A missing file, unreadable data or an
 * object of another class each fall back to a new UserBean, and the error is only printed.
 * saveAccount deletes any old file first and likewise only prints failures.
 */
package app.util;

import android.content.Context;

import com.torsabex.order.bean.UserBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 存取用户账号信息的工具类
 */
public class AccountStorage {

    public static UserBean loadAccount(Context context) {
        // openFileInput reads from getFilesDir, so this File checks the same path before it is
        // opened.
        File file = new File(context.getFilesDir(), "ACCOUNT");
        UserBean userBean = null;
        if (file.exists()) {
            try {
                try (FileInputStream fileStream = context.openFileInput("ACCOUNT");
                     ObjectInputStream inputStream = new ObjectInputStream(fileStream)) {
                    // A file holding another type fails this cast; the catch below turns that into
                    // the empty default.
                    userBean = (UserBean) inputStream.readObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userBean != null ? userBean : new UserBean();
    }

    public static void saveAccount(Context context, UserBean userBean) {
        File file = new File(context.getFilesDir(), "ACCOUNT");
        if (file.exists()) file.delete();
        try {
            try (FileOutputStream fileStream = context.openFileOutput("ACCOUNT", Context.MODE_PRIVATE);
                 ObjectOutputStream outputStream = new ObjectOutputStream(fileStream)) {
                outputStream.writeObject(userBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
