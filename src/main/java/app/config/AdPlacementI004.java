/*
 * Defines the I004 boolean remote config key, false by default, with one shared INSTANCE as the
 * key object.
 */
package app.config;

public final class AdPlacementI004 extends FlagConfig {
    public static final AdPlacementI004 INSTANCE = new AdPlacementI004("I004", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object of this class is equal to any other, whatever key or default it holds,
        // matching the fixed hash code.
        if (!(o instanceof AdPlacementI004)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895177883;
    }

    @Override
    public final String toString() {
        return "I004";
    }

    public AdPlacementI004(String key, boolean defValue) {
        super(key, defValue);
    }
}
