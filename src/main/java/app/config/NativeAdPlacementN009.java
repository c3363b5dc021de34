/*
 * Defines the N009 boolean remote config key, true by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN009 extends FlagConfig {
    public static final NativeAdPlacementN009 INSTANCE = new NativeAdPlacementN009("N009", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object of this class counts as equal to any other, whatever its key or default,
        // matching the fixed hash code.
        if (!(o instanceof NativeAdPlacementN009)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028923;
    }

    @Override
    public final String toString() {
        return "N009";
    }

    public NativeAdPlacementN009(String key, boolean defValue) {
        super(key, defValue);
    }
}
