package com.applovin.impl.adview;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class a_2 {
  public static void m(a_2 self, String first, String second) {}
}
