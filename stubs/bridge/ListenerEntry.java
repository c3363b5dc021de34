package bridge;

/** Stands in for an R8-merged listener entry of a library listener list: its kind and target. */
public class ListenerEntry {
    public int kind;
    public Object target;
}
