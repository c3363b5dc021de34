/*
 * Defines the B002 boolean remote config key, false by default, with one shared INSTANCE as the
 * key object.
 */
package app.config;

public final class AdPlacementB002 extends FlagConfig {
    public static final AdPlacementB002 INSTANCE = new AdPlacementB002("B002", false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality rests on the class alone, so an instance built with another key or default
        // still equals INSTANCE and hashes the same.
        if (!(o instanceof AdPlacementB002)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895386422;
    }

    @Override
    public final String toString() {
        return "B002";
    }

    public AdPlacementB002(String key, boolean defValue) {
        super(key, defValue);
    }
}
