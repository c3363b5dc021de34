/*
 * Defines the N005 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN005 extends FlagConfig {
    public static final NativeAdPlacementN005 INSTANCE = new NativeAdPlacementN005("N005", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class check alone decides equality, so the key and default never affect it, matching
        // the constant hash code.
        if (!(o instanceof NativeAdPlacementN005)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028927;
    }

    @Override
    public final String toString() {
        return "N005";
    }

    public NativeAdPlacementN005(String key, boolean defValue) {
        super(key, defValue);
    }
}
