/*
 * Defines the N008 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN008 extends FlagConfig {
    public static final NativeAdPlacementN008 INSTANCE = new NativeAdPlacementN008("N008", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the stored key and default, which keeps it consistent with hashCode
        // returning a single fixed value.
        if (!(o instanceof NativeAdPlacementN008)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028924;
    }

    @Override
    public final String toString() {
        return "N008";
    }

    public NativeAdPlacementN008(String key, boolean defValue) {
        super(key, defValue);
    }
}
