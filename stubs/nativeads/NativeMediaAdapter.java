package nativeads;

/** Stands in for an ad mediation adapter's native ad with a media view (an ad SDK not rebuilt): its video callback. */
public class NativeMediaAdapter {
    public VideoCallback videoCallback;

    /** Told when the ad's video completes. */
    public interface VideoCallback {
        void onVideoComplete();
    }
}
