package integrity;

import java.util.Set;

/** Stands in for the Facebook SDK's SensitiveParamsManager (the SDK is a service not rebuilt here): its sensitive parameter names from the app settings. */
public final class SensitiveParamsManager {
    public static final SensitiveParamsManager INSTANCE = new SensitiveParamsManager();
    public static boolean enabled;
    public static Set<String> params;
}
