package com.applovin.mediation.nativeAds.adPlacer;

/** Stand-in for AppLovin MAX's native ad placer (an ad network not rebuilt here) with the R8-named statics a and c; no AppLovin ad ever loads, so it does nothing. */
public class MaxAdPlacer {
  public static void a(MaxAdPlacer self, int value) {}

  public static void c(MaxAdPlacer self) {}
}
