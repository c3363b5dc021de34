/*
 * Defines the N010 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN010 extends FlagConfig {
    public static final NativeAdPlacementN010 INSTANCE = new NativeAdPlacementN010("N010", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class is compared, so every instance equals INSTANCE regardless of key or
        // default and shares its hash code.
        if (!(o instanceof NativeAdPlacementN010)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028901;
    }

    @Override
    public final String toString() {
        return "N010";
    }

    public NativeAdPlacementN010(String key, boolean defValue) {
        super(key, defValue);
    }
}
