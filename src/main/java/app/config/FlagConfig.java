/*
 * Base for boolean remote config keys: it passes the key and the fixed second argument 5 to
 * RemoteConfigKey and boxes the stored default on read.
 */
package app.config;

import remoteconfig.RemoteConfigKey;

public abstract class FlagConfig extends RemoteConfigKey {
    public final boolean defValue;

    public FlagConfig(String key, boolean defValue) {
        super(key, 5);
        this.defValue = defValue;
    }

    @Override
    public Boolean getDefaultValue() {
        return defValue;
    }
}
