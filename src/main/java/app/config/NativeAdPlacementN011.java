/*
 * Defines the N011 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN011 extends FlagConfig {
    public static final NativeAdPlacementN011 INSTANCE = new NativeAdPlacementN011("N011", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Key and default play no role in equality, so two instances built differently still
        // match, consistent with the constant hash.
        if (!(o instanceof NativeAdPlacementN011)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028900;
    }

    @Override
    public final String toString() {
        return "N011";
    }

    public NativeAdPlacementN011(String key, boolean defValue) {
        super(key, defValue);
    }
}
