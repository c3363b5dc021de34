package com.applovin.impl.sdk;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here) and its listener a_2; no AppLovin ad ever loads, so it does nothing. */
public final class h_2 {
  public static final class a_2 {}

  public static void b(a_2 self, int value) {}
}
