package handlers;

/** Stands in for an interface R8 merged into BundleDecoder: a handler that is given an exception to deal with. */
public interface ErrorHandler {
    void ignoreError(Exception exc);
}
