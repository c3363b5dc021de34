package y7;

/** Stands in for an R8 switch map of Google Analytics for Firebase: log level position to the merged logger's branch (1 error,
 * 2 warning, 3 info ... as the caller's branches read them). */
public final class a0_2 {
    public static final int[] a = {1, 2, 3, 4, 5};
}
