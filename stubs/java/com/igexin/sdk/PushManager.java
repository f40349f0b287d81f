// Stand-in for the Getui push SDK (not served by Maven Central), written for this app.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

/**
 * Starts push for the app. With no push server behind it, initialize gives the app a client id
 * (sent to each GTIntentService the manifest declares) and bindAlias succeeds once it ran; pushed
 * messages reach the app by starting its GTIntentService with extra "payload".
 */
public class PushManager {
    private static PushManager instance;

    private Context context;
    private String clientId;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        PackageInfo info;
        try {
            info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) return;
        for (ServiceInfo service : info.services) {
            try {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    this.context.startService(new Intent().setClassName(this.context, service.name)
                            .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
                }
            } catch (ClassNotFoundException e) {
                // a declared service without its class is not the app's receiver
            }
        }
    }

    /** Binds the alias to this device; false before initialize. */
    public boolean bindAlias(Context context, String alias) {
        if (this.context == null) return false;
        return true;
    }
}
