package app.linkedmap;

/**
 * Stand-in for the removal hook of androidx.arch.core's SafeIterableMap (SupportRemove), which the
 * tree's copy in app/linkedmap uses with its own Node type: LinkedMap.remove tells each live
 * iterator about a node before unlinking it.
 */
public abstract class RemovalListener {
    public abstract void onRemoved(Node node);
}
