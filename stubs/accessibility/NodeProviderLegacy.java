package accessibility;

/** Stands in for androidx.core's package-private AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19: the platform provider over its compat owner. */
public class NodeProviderLegacy {
    public final Object owner;

    public NodeProviderLegacy(Object owner) {
        this.owner = owner;
    }
}
