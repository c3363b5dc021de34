package app.config;

import remoteconfig.RemoteConfigKey;

/**
 * Base for remote keys that hold a string; value is the fallback text, fixed at construction.
 */
public abstract class StringConfig extends RemoteConfigKey {
    public final String value;

    public StringConfig(String str, String str2) {
        super(str, 5);
        this.value = str2;
    }

    @Override
    public String getDefaultValue() {
        return value;
    }
}
