package util;

import android.util.Log;

/** Stands in for ExoPlayer's SntpClient state and Log as R8 merged them: the shared lock, whether the time is initialized, and error logging. */
public final class CoreUtil {
    public static final Object lock = new Object();
    public static boolean initialized;

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
