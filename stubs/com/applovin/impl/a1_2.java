package com.applovin.impl;

import java.util.List;

import app.callback.ResultCallback;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class a1_2 {
  public static void c(a1_2 self, com.applovin.impl.sdk.ad.b ad, ResultCallback callback) {}

  public static void a(a1_2 self, List<?> ads, ResultCallback callback) {}
  public static void b(a1_2 self, com.applovin.impl.adview.a_2 controller, android.app.Activity activity, String url) {}
}
