/*
 * Defines the meta_ctr_low boolean remote config key, true by default, exposed as META_CTR_LOW.
 */
package app.config;

public final class MetaCtrLowConfig extends FlagConfig {
    public static final MetaCtrLowConfig META_CTR_LOW = new MetaCtrLowConfig("meta_ctr_low", true);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetaCtrLowConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -929876334;
    }

    @Override
    public final String toString() {
        // Returns a fixed label instead of the lookup key "meta_ctr_low", so printed names and
        // stored keys differ.
        return "MetaCtrLow";
    }

    public MetaCtrLowConfig(String key, boolean defValue) {
        super(key, defValue);
    }
}
