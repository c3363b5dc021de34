package w9;

/** Stands in for Gson's internal UnsafeAllocator as R8 named it (a = the shared allocator and newInstance): without Unsafe it
 * cannot make an instance. */
public class t_2 {
    public static final t_2 a = new t_2();

    public <T> T a(Class<T> type) throws Exception {
        // Always throws here; Gson's allocator first tries Unsafe and serialization fallbacks.
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
