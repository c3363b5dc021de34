/*
 * Defines the N006 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN006 extends FlagConfig {
    public static final NativeAdPlacementN006 INSTANCE = new NativeAdPlacementN006("N006", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Key and default are not compared, so all instances of this class are interchangeable in
        // equality and hashing.
        if (!(o instanceof NativeAdPlacementN006)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028926;
    }

    @Override
    public final String toString() {
        return "N006";
    }

    public NativeAdPlacementN006(String key, boolean defValue) {
        super(key, defValue);
    }
}
