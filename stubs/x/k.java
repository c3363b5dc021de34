package x;

/** Stands in for AppCompat's MenuBuilder as R8 left it (k = getRootMenu, c = close): a Menu, as the merged menu callbacks see it. */
public abstract class k implements android.view.Menu {
    public k k() {
        return this;
    }

    /**
     * Empty here; AppCompat's close tells the menu's presenters to close it.
     */
    public void c(boolean closeAllMenus) {
    }
}
