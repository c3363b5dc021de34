/*
 * Defines the N002 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN002 extends FlagConfig {
    public static final NativeAdPlacementN002 INSTANCE = new NativeAdPlacementN002("N002", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Key and default play no part in equality, so every instance of this class equals
        // INSTANCE and shares its hash code.
        if (!(o instanceof NativeAdPlacementN002)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028930;
    }

    @Override
    public final String toString() {
        return "N002";
    }

    public NativeAdPlacementN002(String key, boolean defValue) {
        super(key, defValue);
    }
}
