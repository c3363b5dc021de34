package app.config;

import android.util.Log;
import org.json.JSONObject;

/** Stands in for Firebase Crashlytics' SettingsController (not rebuilt) as its settings-fetch step reads it: parser, cache, request,
 * context, the current settings and the pending settings task. */
public class SettingsController {
    public Object parser;
    public Object cache;
    public Object request;
    public Object context;
    public Object currentSettings;
    public Object pendingTask;

    public static void logSettings(String prefix, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", prefix + json.toString());
        }
    }
}
