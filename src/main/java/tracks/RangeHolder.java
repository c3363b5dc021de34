/*
 * Wraps a single TimeRange in a final field, fixed at construction.
 */
package tracks;

public final class RangeHolder {
    public final TimeRange range;

    public RangeHolder(TimeRange timeRange) {
        this.range = timeRange;
    }
}
