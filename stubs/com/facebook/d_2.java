package com.facebook;

/** Stand-in for the Facebook SDK's AppEventsLogger flush-behavior getter as R8 left it (k; 1 = AUTO, 2 = EXPLICIT_ONLY): AUTO. */
public final class d_2 {
  private d_2() {}

  public static int k() {
    return 1;
  }
}
