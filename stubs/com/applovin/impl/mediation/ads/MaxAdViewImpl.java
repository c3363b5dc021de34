package com.applovin.impl.mediation.ads;

/** Stand-in for the AppLovin MAX SDK's internal banner view implementation; no AppLovin ad ever loads. */
public final class MaxAdViewImpl {
  public static void m(MaxAdViewImpl self, a_2.a_3 ad, com.applovin.impl.mediation.d_2.b listener) {}
}
