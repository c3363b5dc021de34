/*
 * Base for string remote config keys: it passes the key and the fixed second argument 5 to
 * RemoteConfigKey and returns the stored default text on read.
 */
package app.config;

import remoteconfig.RemoteConfigKey;

public abstract class StringConfig extends RemoteConfigKey {
    public final String value;

    public StringConfig(String key, String defValue) {
        super(key, 5);
        this.value = defValue;
    }

    @Override
    public String getDefaultValue() {
        return value;
    }
}
