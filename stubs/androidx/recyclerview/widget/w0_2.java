package androidx.recyclerview.widget;

/** Stands in for StaggeredGridLayoutManager's package-private LazySpanLookup.FullSpanItem as R8 named it (a = position). */
public class w0_2 {
    public int a;
}
