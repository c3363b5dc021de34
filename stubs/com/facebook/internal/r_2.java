package com.facebook.internal;

/** Stands in for the Facebook SDK's FeatureManager as R8 named it (a = checkFeature, b = isEnabled): with no SDK settings every feature is off. */
public final class r_2 {
    /**
     * Calls back at once, on the caller's thread; the SDK first waits for fetched settings.
     */
    public static void a(o_2 callback, p_2 feature) {
        callback.f(false);
    }

    public static boolean b(p_2 feature) {
        return false;
    }
}
