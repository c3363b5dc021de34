/*
 * Defines the N001 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN001 extends FlagConfig {
    public static final NativeAdPlacementN001 INSTANCE = new NativeAdPlacementN001("N001", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class is checked, never the key or the default, which keeps equality consistent
        // with the fixed hash code.
        if (!(o instanceof NativeAdPlacementN001)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028931;
    }

    @Override
    public final String toString() {
        return "N001";
    }

    public NativeAdPlacementN001(String key, boolean defValue) {
        super(key, defValue);
    }
}
