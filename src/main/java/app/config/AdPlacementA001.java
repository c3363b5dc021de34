/*
 * Defines the A001 boolean remote config key, true by default, with one shared INSTANCE as the key
 * object.
 */
package app.config;

public final class AdPlacementA001 extends FlagConfig {
    public static final AdPlacementA001 INSTANCE = new AdPlacementA001("A001", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class is checked, never the key or the default, so any two instances are equal,
        // which keeps equality in line with the fixed hash code.
        if (!(o instanceof AdPlacementA001)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895416214;
    }

    @Override
    public final String toString() {
        return "A001";
    }

    public AdPlacementA001(String key, boolean defValue) {
        super(key, defValue);
    }
}
