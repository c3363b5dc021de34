package app.io;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

/** Stands in for Firebase Crashlytics' CommonUtils.closeOrLog. */
public final class Closeables {
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
