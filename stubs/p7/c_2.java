package p7;

/** Stands in for a UMP consent SDK internal holder (p7, as R8 packed it): a = its value. */
public class c_2 {
    public Object a;
}
