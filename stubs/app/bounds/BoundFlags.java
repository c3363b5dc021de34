package app.bounds;

/** Stands in for RecyclerView's package-private ViewBoundsCheck.BoundFlags: each 4-bit group of flags names the outcomes
 * (1 greater, 2 equal, 4 less) that a child edge may have against a parent edge; groups at bits 0, 4, 8 and 12 compare child start
 * with parent start, child start with parent end, child end with parent start and child end with parent end. */
public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean matches() {
        if ((flags & 7) != 0 && (flags & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}
