package xb;

import p7.g_2;

/**
 * Stands in for an R8-renamed holder (xb.c_2) that FragmentViewModelSupplier's last kind fills once:
 * b is the value made by a(source). Not identified, so a answers the source itself.
 */
public class c_2 {
  public Object b;

  public Object a(g_2 source) {
    return source;
  }
}
