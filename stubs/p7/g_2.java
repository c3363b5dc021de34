package p7;

/** Stands in for an R8-renamed class of p7 (the UMP consent SDK's internals as R8 packed them) that FragmentViewModelSupplier's last kind reads; not identified, so it holds nothing. */
public class g_2 {}
