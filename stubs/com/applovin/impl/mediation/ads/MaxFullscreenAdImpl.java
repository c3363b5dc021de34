package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

/** Stand-in for the AppLovin MAX SDK's internal full-screen ad implementation; no AppLovin ad ever loads. */
public final class MaxFullscreenAdImpl {
  public static final class b {
    public static void a(b self, String adUnitId, MaxError error) {}
  }
}
