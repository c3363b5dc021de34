package p7;

/** Stands in for a UMP consent SDK internal (p7, as R8 packed it) built from a provider and its input; the SDK is not rebuilt. */
public class m_2 {
    public m_2(Object provider, y_2 input) {
    }
}
