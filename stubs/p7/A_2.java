package p7;

/** Stands in for a UMP consent SDK internal check (p7, as R8 packed it): c fails on a missing value. */
public final class A_2 {
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
