package binding;

/** Stands in for the target type of the merged AttachListener; its callers use no member of it. */
public interface AttachTarget {
}
