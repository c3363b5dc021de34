package p7;

/** Stands in for the UMP consent SDK's internal ConsentInformation implementation (p7, as R8 packed it): e = its lock, g = the
 * info-update-in-progress flag. */
public class S_2 {
    public final Object e = new Object();
    public boolean g;
}
