package pager;

/** Stands in for ViewPager2's private PageAwareAccessibilityProvider as the merged TypedDelegate reads it: the pager it serves. */
public class PageAccessibilityHelper {
    public Object viewPager;
}
