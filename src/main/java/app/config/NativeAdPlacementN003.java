/*
 * Defines the N003 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN003 extends FlagConfig {
    public static final NativeAdPlacementN003 INSTANCE = new NativeAdPlacementN003("N003", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends on the class alone; an instance built with another key or default would
        // still match and hash the same.
        if (!(o instanceof NativeAdPlacementN003)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028929;
    }

    @Override
    public final String toString() {
        return "N003";
    }

    public NativeAdPlacementN003(String key, boolean defValue) {
        super(key, defValue);
    }
}
