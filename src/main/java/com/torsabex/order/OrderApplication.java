package com.torsabex.order;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.util.ObjectBoxHolder;

/**
 * The app's Application: keeps the application context for the helpers and opens the local store.
 */
public class OrderApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        try {
            ObjectBoxHolder.init(this);
        } catch (LinkageError | RuntimeException e) {
            // ObjectBox's JVM library is built for x86-64 only: elsewhere the app runs without the
            // receiving screens' local store.
            Log.e("OrderApplication", "local store not opened", e);
        }
    }
}
