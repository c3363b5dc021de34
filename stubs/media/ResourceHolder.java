package media;

/** Stands in for a class R8 merged into BundleDecoder's releaseBuffer: it holds a resource that can be released. */
public class ResourceHolder {
    public Resource resource;

    /** The held resource. */
    public interface Resource {
        void release();
    }
}
