package com.applovin.impl.adview;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class a_2 {
  public static void m(a_2 self, String first, String second) {}

  public static void a(a_2 self, android.view.MotionEvent event) {}

  public static void t(a_2 self, android.webkit.WebView webView) {}

  public static void n(a_2 self, com.applovin.sdk.AppLovinAd ad) {}

  public static void q(a_2 self, int value) {}
}
