/*
 * Defines the N004 boolean remote config key, false by default, with one shared INSTANCE used as
 * the key object.
 */
package app.config;

public final class NativeAdPlacementN004 extends FlagConfig {
    public static final NativeAdPlacementN004 INSTANCE = new NativeAdPlacementN004("N004", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two objects of this class are equal whatever they hold, in step with hashCode
        // returning one constant.
        if (!(o instanceof NativeAdPlacementN004)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028928;
    }

    @Override
    public final String toString() {
        return "N004";
    }

    public NativeAdPlacementN004(String key, boolean defValue) {
        super(key, defValue);
    }
}
