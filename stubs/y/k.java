package y;

import x.v;

/** Stands in for AppCompat's ActionMenuPresenter as R8 left it: c = its menu (protected in AppCompat), e = its callback (private). */
public class k {
    public x.k c;
    public v e;
}
