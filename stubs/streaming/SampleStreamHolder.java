package streaming;

import media.TrackGroupList;

/** Stands in for ExoPlayer's HlsSampleStreamWrapper (its HLS module is not in the build) as its period reads it: prepared track groups. */
public class SampleStreamHolder {
    public TrackGroupList trackGroups = new TrackGroupList();

    /**
     * Checks nothing here; ExoPlayer's wrapper throws IllegalStateException when not prepared.
     */
    public void assertPrepared() {
    }
}
