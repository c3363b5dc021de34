/*
 * Defines the I003 boolean remote config key, true by default, with one shared INSTANCE as the key
 * object.
 */
package app.config;

public final class AdPlacementI003 extends FlagConfig {
    public static final AdPlacementI003 INSTANCE = new AdPlacementI003("I003", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality checks the class only, so an instance made with a different key would still
        // equal INSTANCE and hash alike.
        if (!(o instanceof AdPlacementI003)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895177884;
    }

    @Override
    public final String toString() {
        return "I003";
    }

    public AdPlacementI003(String key, boolean defValue) {
        super(key, defValue);
    }
}
