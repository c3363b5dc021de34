package com.appsflyer.internal;

/** Stand-in for an obfuscated internal class of the AppsFlyer SDK (attribution, not rebuilt here); it does nothing. */
public final class AFj1zSDK {
  public static void c(AFj1zSDK self, AFi1iSDK task, Runnable then) {}
}
