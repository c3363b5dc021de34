/*
 * Defines the N015 string remote config key, whose default is the text form of AdsConfig.DEFAULT,
 * computed once when this class initializes.
 */
package app.config;

import com.bridaren.casttotv.model.AdsConfig;

public final class AdsConfigKey extends StringConfig {
    /**
     * The string is captured here and kept in a final field, so the default does not follow later
     * calls to AdsConfig.DEFAULT.toString().
     */
    public static final AdsConfigKey N015 = new AdsConfigKey("N015", AdsConfig.DEFAULT.toString());

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsConfigKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028896;
    }

    @Override
    public final String toString() {
        return "N015";
    }

    public AdsConfigKey(String key, String defValue) {
        super(key, defValue);
    }
}
