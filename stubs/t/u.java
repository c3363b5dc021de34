package t;

/** Stands in for AppCompat's protected AppCompatDelegateImpl.PanelFeatureState as R8 left it (a = featureId, h = menu). */
public class u {
    public int a;
    public x.k h;
}
