package com.appsflyer.internal;

/** Stand-in for an obfuscated internal class of the AppsFlyer SDK (attribution, not rebuilt here); it does nothing. */
public final class AFc1dSDK {
  public static void a(AFc1dSDK self, Throwable error, String message) {}
}
