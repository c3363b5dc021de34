/*
 * Defines the I002 boolean remote config key, false by default, with one shared INSTANCE as the
 * key object.
 */
package app.config;

public final class AdPlacementI002 extends FlagConfig {
    public static final AdPlacementI002 INSTANCE = new AdPlacementI002("I002", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The key and default are ignored here, so any two instances compare equal, consistent
        // with the constant hash code below.
        if (!(o instanceof AdPlacementI002)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895177885;
    }

    @Override
    public final String toString() {
        return "I002";
    }

    public AdPlacementI002(String key, boolean defValue) {
        super(key, defValue);
    }
}
