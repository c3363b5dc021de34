package integrity;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Facebook SDK's MACARuleMatchingManager (the SDK is a service not rebuilt here): no settings, so no rule is loaded. */
public final class ParamFilterManager {
    public static final ParamFilterManager INSTANCE = new ParamFilterManager();
    public static boolean enabled;
    public static final List<Object> rules = new ArrayList<>();
    public static final List<Object> eventRules = new ArrayList<>();

    public void loadRules(Object settings) {
    }
}
