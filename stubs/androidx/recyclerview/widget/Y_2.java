package androidx.recyclerview.widget;

import android.view.View;

/** Stands in for RecyclerView's package-private ViewBoundsCheck.Callback as R8 merged the LayoutManager's horizontal (a = 0) and
 * vertical callbacks: b = the layout manager's children (u = getChildAt), d/c = the parent's start and end, b(view)/a(view) = a
 * child's decorated start and end. */
public class Y_2 {
    public final int a;
    public final Children b;
    private final RecyclerView.LayoutManager manager;

    public Y_2(RecyclerView.LayoutManager manager, int orientation) {
        this.manager = manager;
        this.a = orientation;
        this.b = manager::getChildAt;
    }

    public int d() {
        return a == 0 ? manager.getPaddingLeft() : manager.getPaddingTop();
    }

    public int c() {
        return a == 0 ? manager.getWidth() - manager.getPaddingRight() : manager.getHeight() - manager.getPaddingBottom();
    }

    public int b(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return a == 0 ? manager.getDecoratedLeft(view) - params.leftMargin : manager.getDecoratedTop(view) - params.topMargin;
    }

    public int a(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return a == 0 ? manager.getDecoratedRight(view) + params.rightMargin : manager.getDecoratedBottom(view) + params.bottomMargin;
    }

    /** The layout manager's children by index. */
    public interface Children {
        View u(int index);
    }
}
