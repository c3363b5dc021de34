/*
 * Defines the ad_enable boolean remote config key, true by default, exposed as ADS_ENABLE.
 */
package app.config;

public final class AdsEnableConfig extends FlagConfig {
    public static final AdsEnableConfig ADS_ENABLE = new AdsEnableConfig("ad_enable", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsEnableConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 671147097;
    }

    @Override
    public final String toString() {
        // Returns a fixed label that differs from the lookup key "ad_enable", so logged names do
        // not match the stored key.
        return "AdsEnable";
    }

    public AdsEnableConfig(String key, boolean defValue) {
        super(key, defValue);
    }
}
