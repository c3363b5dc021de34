package logging;

import android.util.Log;

/** Stands in for the Mobile Ads SDK's internal logger (not rebuilt): logs under the tag Ads. */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
