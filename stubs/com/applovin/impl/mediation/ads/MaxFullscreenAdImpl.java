package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

/** Stand-in for the AppLovin MAX SDK's internal full-screen ad implementation; no AppLovin ad ever loads. */
public final class MaxFullscreenAdImpl {
  public static final class b {
    public static void a(b self, String adUnitId, MaxError error) {}

    public static void d(b self) {}
  }
  public static void j(MaxFullscreenAdImpl self, android.app.Activity activity, android.content.Context context, com.applovin.impl.mediation.d_2.b ad) {}

  public static void c(MaxFullscreenAdImpl self, String first, String second, android.app.Activity activity) {}

  public static void i(MaxFullscreenAdImpl self) {}
}
