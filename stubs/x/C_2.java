package x;

/** Stands in for AppCompat's SubMenuBuilder as R8 left it (z = its parent menu, private in AppCompat). */
public abstract class C_2 extends k {
    public k z;

    @Override
    public k k() {
        return z.k();
    }
}
