package remoteconfig;

/**
 * Base of the remote-config keys in app/config: the key's name and the kind code that each
 * subclass passes.
 */
public abstract class RemoteConfigKey {
    public final String key;
    public final int kind;

    public RemoteConfigKey(Object key, int kind) {
        this.key = (String) key;
        this.kind = kind;
    }

    /** The value a key stands at when nothing is stored: each subclass answers with its own field. */
    public abstract Object getDefaultValue();
}
