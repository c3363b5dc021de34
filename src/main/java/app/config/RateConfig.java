/*
 * Defines the RATING_CONFIG string remote config key, exposed under the same name, with toString
 * returning "RateConfig".
 */
package app.config;

public final class RateConfig extends StringConfig {
    /**
     * The default is JSON text mapping two names to comma-separated number lists stored as
     * strings, so a reader must parse the JSON and then split each list itself.
     */
    public static final RateConfig RATING_CONFIG = new RateConfig("RATING_CONFIG", "{\"exit_app_rating_session\":\"1,2,3,4,5\",\"save_picture_rating_session\":\"1,3,5,7\"}");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1004951338;
    }

    @Override
    public final String toString() {
        return "RateConfig";
    }

    public RateConfig(String key, String defValue) {
        super(key, defValue);
    }
}
