package app.result;

/** Stands in for an R8-merged library load result: a code (0 = success) and its value. */
public class LoadResult {
    public int code;
    public Object value;
}
