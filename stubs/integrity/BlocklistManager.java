package integrity;

/** Stands in for the Facebook SDK's BlocklistEventsManager (the SDK is a service not rebuilt here): enabling it loads no blocklist. */
public final class BlocklistManager {
    public static final BlocklistManager INSTANCE = new BlocklistManager();
    public static boolean enabled;

    public void initialize() {
    }
}
