package integrity;

/** Stands in for the Facebook SDK's RedactedEventsManager (the SDK is a service not rebuilt here): its redaction config from the app settings. */
public final class RedactionManager {
    public static final RedactionManager INSTANCE = new RedactionManager();
    public static boolean enabled;
    public static Object config;
}
