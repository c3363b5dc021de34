/*
 * Defines the N007 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN007 extends FlagConfig {
    public static final NativeAdPlacementN007 INSTANCE = new NativeAdPlacementN007("N007", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the runtime class matters here, so an instance with a different key still equals
        // INSTANCE and hashes alike.
        if (!(o instanceof NativeAdPlacementN007)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028925;
    }

    @Override
    public final String toString() {
        return "N007";
    }

    public NativeAdPlacementN007(String key, boolean defValue) {
        super(key, defValue);
    }
}
