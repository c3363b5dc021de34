package p7;

/** Stands in for a UMP consent SDK internal (p7, as R8 packed it): b = its shared instance. */
public final class z_2 implements y_2 {
    public static final y_2 b = new z_2();
}
