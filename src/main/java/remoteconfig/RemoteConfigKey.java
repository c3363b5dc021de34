package remoteconfig;

/**
 * Base of the remote-config keys in app/config: the key's name and the kind code that each
 * subclass passes.
 */
public abstract class RemoteConfigKey {
    public final Object key;
    public final int kind;

    public RemoteConfigKey(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
