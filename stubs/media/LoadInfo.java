package media;

/** Stands in for ExoPlayer's LoadEventInfo as R8 shrank it (built without arguments). */
public class LoadInfo {
}
