package binding;

/** Stands in for an interface R8 merged into BundleDecoder: told when it is attached to a target. */
public interface AttachListener {
    void onAttached(AttachTarget target);
}
