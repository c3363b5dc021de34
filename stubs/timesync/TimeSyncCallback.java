package timesync;

/** Stands in for ExoPlayer's private DashMediaSource time-sync callback (its DASH module is not in the build): its source and offset step. */
public class TimeSyncCallback {
    public Object source;

    public void resolveOffset() {
    }
}
