/*
 * Defines the N014 string remote config key, whose default is the text form of
 * AdsHomeConfig.DEFAULT, computed once when this class initializes.
 */
package app.config;

import com.bridaren.casttotv.model.AdsHomeConfig;

public final class AdsHomeConfigKey extends StringConfig {
    /**
     * The default is fixed at class initialization and held in a final field, so later calls to
     * AdsHomeConfig.DEFAULT.toString() do not change it.
     */
    public static final AdsHomeConfigKey N014 = new AdsHomeConfigKey("N014", AdsHomeConfig.DEFAULT.toString());

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsHomeConfigKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895028897;
    }

    @Override
    public final String toString() {
        return "N014";
    }

    public AdsHomeConfigKey(String key, String defValue) {
        super(key, defValue);
    }
}
