package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for the Facebook SDK's in-app purchase tracking manager (the SDK is a service not rebuilt here): enabling it starts nothing. */
public final class TrackingManager {
    public static final TrackingManager INSTANCE = new TrackingManager();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void enable() {
    }
}
