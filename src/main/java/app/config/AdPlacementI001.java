/*
 * Defines the I001 boolean remote config key, true by default, with one shared INSTANCE as the key
 * object.
 */
package app.config;

public final class AdPlacementI001 extends FlagConfig {
    public static final AdPlacementI001 INSTANCE = new AdPlacementI001("I001", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class decides equality, not the key or default, which matches hashCode
        // returning one fixed value for every instance.
        if (!(o instanceof AdPlacementI001)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895177886;
    }

    @Override
    public final String toString() {
        return "I001";
    }

    public AdPlacementI001(String key, boolean defValue) {
        super(key, defValue);
    }
}
