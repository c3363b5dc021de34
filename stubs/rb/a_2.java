package rb;

import Ha.e_2;

/** Stands in for an R8-renamed library class (rb.a_2) whose static b(owner, arg) FragmentViewModelSupplier kind 15 runs; not identified, so b does nothing and answers Unit. */
public class a_2 {
  public static Object b(a_2 owner, e_2 arg) {
    return kotlin.Unit.INSTANCE;
  }
}
