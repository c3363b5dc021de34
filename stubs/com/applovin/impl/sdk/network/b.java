package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class b {
  public static void e(b self, d_2 postback, AppLovinPostbackListener listener) {}

  public static void d(b self) {}
}
