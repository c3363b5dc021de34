package Ha;

/** Stands in for an R8-renamed library class (Ha.e_2) that FragmentViewModelSupplier kind 15 hands to rb.a_2.b; not identified, so it holds nothing. */
public class e_2 {}
