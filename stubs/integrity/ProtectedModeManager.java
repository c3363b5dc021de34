package integrity;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the Facebook SDK's ProtectedModeManager (the SDK is a service not rebuilt here): initialize finds no standard parameters. */
public final class ProtectedModeManager {
    public static final ProtectedModeManager INSTANCE = new ProtectedModeManager();
    public static boolean enabled;
    public static final Set<String> entries = new HashSet<>();

    public void initialize() {
    }
}
