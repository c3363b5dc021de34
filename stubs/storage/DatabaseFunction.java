package storage;

/** Stands in for datatransport's package-private SQLiteEventStore.Function, as the tree's merged classes implement it (untyped). */
public interface DatabaseFunction {
    Object apply(Object source);
}
