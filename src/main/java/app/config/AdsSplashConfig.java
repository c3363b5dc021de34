/*
 * Defines the ads_splash string remote config key, exposed as ADS_SPLASH.
 */
package app.config;

public final class AdsSplashConfig extends StringConfig {
    /**
     * The default is JSON text with an enable flag, a type name and a timeout number; it is stored
     * unparsed, so the reading code must parse it and handle any failure.
     */
    public static final AdsSplashConfig ADS_SPLASH = new AdsSplashConfig("ads_splash", "{\"enable\":true,\"type\":\"native_splash\",\"timeout\":5}");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsSplashConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 129218271;
    }

    @Override
    public final String toString() {
        return "AdsSplashConfig";
    }

    public AdsSplashConfig(String key, String defValue) {
        super(key, defValue);
    }
}
