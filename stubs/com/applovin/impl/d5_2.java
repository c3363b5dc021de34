package com.applovin.impl;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class d5_2 {
  public static void e(d5_2 self, r4_2 request, q4_2.a_2 result) {}
}
