package com.applovin.impl.sdk.nativeAd;

/** Stand-in for an obfuscated internal class of the AppLovin SDK's native ads (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class b {
  public static void e(b self, AppLovinNativeAdImpl ad) {}
}
