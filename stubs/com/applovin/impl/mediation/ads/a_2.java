package com.applovin.impl.mediation.ads;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public class a_2 {
  public static class a_3 {}
}
