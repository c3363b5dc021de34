package p7;

/** Stands in for a UMP consent SDK internal (p7, as R8 packed it) built over a holder; the SDK is not rebuilt. */
public class d_2 {
    public d_2(c_2 holder) {
    }
}
