package accessibility;

/** Stands in for androidx.core's AccessibilityNodeInfoCompat as the merged TypedDelegate (an AccessibilityNodeProviderCompat) returns it: it creates none. */
public class NodeInfo {
}
