package I;

/** Stands in for an R8 outline that gives a log level's position in the merged logger's table (level - 1). */
public final class f {
    public static int d(int level) {
        return level - 1;
    }
}
