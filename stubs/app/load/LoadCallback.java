package app.load;

/** Stands in for an R8-merged library load callback that the merged result delivery hands a value or failure code to. */
public interface LoadCallback {
}
