package com.applovin.impl.sdk;

/** Stand-in for an obfuscated internal class of the AppLovin SDK (an ad network not rebuilt here) with the R8-named static a that TaskRunnable runs; no AppLovin ad ever loads, so it does nothing. */
public final class b {
  public static void a(b self) {}
}
