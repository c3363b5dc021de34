package app.checks;

/** Stands in for Play services' Preconditions.checkNotNull as R8 named it. */
public final class Require {
    public static <T> T nonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
