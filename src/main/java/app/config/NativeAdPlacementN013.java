/*
 * Defines the N013 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN013 extends FlagConfig {
    public static final NativeAdPlacementN013 INSTANCE = new NativeAdPlacementN013("N013", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // All instances of this class compare equal whatever key or default they hold, consistent
        // with the constant hash code.
        if (!(o instanceof NativeAdPlacementN013)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028898;
    }

    @Override
    public final String toString() {
        return "N013";
    }

    public NativeAdPlacementN013(String key, boolean defValue) {
        super(key, defValue);
    }
}
