package media;

/** Stands in for ExoPlayer's TrackGroupArray as R8 left it (its groups may be given as a nullable array). */
public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
