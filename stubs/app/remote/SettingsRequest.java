package app.remote;

/** Stands in for Firebase Crashlytics' SettingsRequest (not rebuilt): the app's installation id. */
public class SettingsRequest {
    public String instanceId;
}
