// Stands in for the Cast framework's CastContext: Play services' Cast module (which finds receivers
// and holds the sessions) does not run under Robolectric. Like the real one it takes the receiver
// application id from the OptionsProvider that the manifest names, and adds a MediaRouter provider
// (caststandin's ReceiverRouteProvider) that finds the receivers the setting caststandin.ReceiverSetting
// lists; its SessionManager connects to them.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.mediarouter.media.MediaRouter;
import caststandin.ReceiverRouteProvider;

public class CastContext {
    private static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;

    private final Context app;
    private final SessionManager sessionManager;

    private CastContext(Context context, CastOptions options) {
        app = context;
        sessionManager = new SessionManager(context, options.getReceiverApplicationId());
        ReceiverRouteProvider provider = new ReceiverRouteProvider(context, options.getReceiverApplicationId(), sessionManager);
        Runnable add = () -> MediaRouter.getInstance(context).addProvider(provider);
        if (Looper.myLooper() == Looper.getMainLooper()) add.run();
        else new Handler(Looper.getMainLooper()).post(add);
    }

    /** Throws IllegalStateException when the manifest names no usable OptionsProvider, as the real one does. */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance replaces the old one whenever the application context changes; the SDK
        // keeps one for the process.
        if (instance == null || instance.app != app) {
            instance = new CastContext(app, options(app));
        }
        return instance;
    }

    private static CastOptions options(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER);
            if (name == null) throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER);
            return ((OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance()).getCastOptions(app);
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
