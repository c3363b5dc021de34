package media;

/** Stands in for ExoPlayer's TrackGroup as R8 shrank it: one group of a period's tracks. */
public class TrackGroupInfo {
}
