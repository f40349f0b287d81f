/*
 * Holds one static BoxStore. init must run before getBoxStore, which returns null until then; the
 * store is built with the application context.
 */
package app.util;

import android.content.Context;

import com.torsabex.order.bean.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * 数据库的初始化，建立连接
 */
public class ObjectBoxHolder {
    private static BoxStore boxStore;

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }
}
