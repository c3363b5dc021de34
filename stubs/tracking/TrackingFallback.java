package tracking;

/** Stands in for the Facebook SDK's tracking fallback on unsupported devices (the SDK is a service not rebuilt here): disabling does nothing more. */
public final class TrackingFallback {
    public static void disable() {
    }
}
