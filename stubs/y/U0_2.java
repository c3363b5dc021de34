package y;

/** Stands in for an R8-merged Glide holder of an engine's executors (a-d), handlers (e, f) and pool (g). */
public class U0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
