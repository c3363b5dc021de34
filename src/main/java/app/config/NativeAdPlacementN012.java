/*
 * Defines the N012 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN012 extends FlagConfig {
    public static final NativeAdPlacementN012 INSTANCE = new NativeAdPlacementN012("N012", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality rests on the class alone; the key and default are never read, matching the
        // single hash code value.
        if (!(o instanceof NativeAdPlacementN012)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028899;
    }

    @Override
    public final String toString() {
        return "N012";
    }

    public NativeAdPlacementN012(String key, boolean defValue) {
        super(key, defValue);
    }
}
