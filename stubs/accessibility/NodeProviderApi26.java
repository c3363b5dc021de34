package accessibility;

/** Stands in for androidx.core's package-private AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26: the platform provider over its compat owner. */
public class NodeProviderApi26 {
    public final Object owner;

    public NodeProviderApi26(Object owner) {
        this.owner = owner;
    }
}
