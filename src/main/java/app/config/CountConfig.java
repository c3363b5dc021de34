/*
 * Base for remote config keys whose default is a long, boxed on read.
 */
package app.config;

import remoteconfig.RemoteConfigKey;

public abstract class CountConfig extends RemoteConfigKey {
    /**
     * Neither final nor set by the constructor, so it stays 0 until a subclass assigns it.
     */
    public long defValue;

    public CountConfig(Object key, int kind) {
        super(key, kind);
    }

    @Override
    public Long getDefaultValue() {
        return defValue;
    }
}
