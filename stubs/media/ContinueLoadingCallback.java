package media;

/** Stands in for an R8-merged ExoPlayer callback (the HLS playlist-updated callback as R8 named it). */
public interface ContinueLoadingCallback<T> {
    void PlaylistTracker_onPlaylistUpdated(T source);
}
