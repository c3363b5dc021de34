package providers;

/** Stands in for an R8-merged library value provider. */
public interface ValueProvider {
    Object provide();
}
