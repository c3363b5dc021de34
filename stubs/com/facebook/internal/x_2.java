package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stands in for the Facebook SDK's FetchedAppSettingsManager as R8 named it (a = INSTANCE, e = pending callbacks, d = loadAppSettingsAsync,
 * k = queryAppSettings): with the SDK not rebuilt nothing is fetched and no settings exist. */
public final class x_2 {
    public static final x_2 a = new x_2();
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    public static void d() {
    }

    public static FetchedAppSettings k(String applicationId, boolean forceRequery) {
        return null;
    }
}
