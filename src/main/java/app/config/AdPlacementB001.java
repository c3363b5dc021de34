/*
 * Defines the B001 boolean remote config key, true by default, with one shared INSTANCE as the key
 * object.
 */
package app.config;

public final class AdPlacementB001 extends FlagConfig {
    public static final AdPlacementB001 INSTANCE = new AdPlacementB001("B001", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The key and default are not compared, so every instance of this class equals every other
        // one and shares the constant hash code.
        if (!(o instanceof AdPlacementB001)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895386423;
    }

    @Override
    public final String toString() {
        return "B001";
    }

    public AdPlacementB001(String key, boolean defValue) {
        super(key, defValue);
    }
}
