package com.applovin.impl;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class h_2 {
  public static final class b {}

  public static void a(h_2 self, b listener, String first, String second) {}
}
