package streaming;

import media.TrackGroupList;

/** Stands in for ExoPlayer's HlsMediaPeriod (its HLS module is not in the build) as its sample-stream callback sees it. */
public class StreamingPeriod {
    public Callback callback;
    public int pendingPrepareCount;
    public SampleStreamHolder[] sampleStreams = new SampleStreamHolder[0];
    public TrackGroupList trackGroups;

    /** The period's own callback. */
    public interface Callback {
        void PlaylistTracker_onPlaylistUpdated(StreamingPeriod period);

        void onPrepared(StreamingPeriod period);
    }
}
