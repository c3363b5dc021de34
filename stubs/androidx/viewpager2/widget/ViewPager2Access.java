package androidx.viewpager2.widget;

/** Stands in for the access R8 widened on ViewPager2: its package-private setCurrentItemInternal. */
public final class ViewPager2Access {
    private ViewPager2Access() {
    }

    public static void setCurrentItemInternal(ViewPager2 pager, int item, boolean smoothScroll) {
        pager.setCurrentItemInternal(item, smoothScroll);
    }
}
