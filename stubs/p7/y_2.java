package p7;

/** Stands in for a UMP consent SDK internal type (p7, as R8 packed it) that a provider is built over. */
public interface y_2 {
}
