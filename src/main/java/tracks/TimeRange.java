/*
 * Immutable pair of long start and end values, stored without ordering checks.
 */
package tracks;

public final class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
