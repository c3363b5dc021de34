package x;

/** Stands in for AppCompat's MenuPresenter.Callback as R8 named it (a = onCloseMenu, k = onOpenSubMenu). */
public interface v {
    void a(k menu, boolean allMenusAreClosing);

    boolean k(k menu);
}
