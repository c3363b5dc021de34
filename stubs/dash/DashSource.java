package dash;

import java.io.IOException;
import media.LoadInfo;

/** Stands in for ExoPlayer's DashMediaSource (its DASH module is not in the build) as its time-sync load callbacks see it:
 * the event dispatcher, the elapsed-time offset and the private processManifest. */
public class DashSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public long elapsedRealtimeOffsetMs;

    /**
     * Empty here; ExoPlayer's rebuilds the timeline and may schedule a manifest reload.
     */
    public void processManifest(boolean scheduleRefresh) {
    }

    /** The source's load-event dispatcher; no listener is added, so events go nowhere. */
    public static class EventDispatcher {
        public void loadCanceled(LoadInfo info, int dataType, int trackType, Object format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        }

        public void loadCompleted(LoadInfo info, int dataType) {
        }

        public void loadError(LoadInfo info, int dataType, IOException error, boolean wasCanceled) {
        }
    }
}
