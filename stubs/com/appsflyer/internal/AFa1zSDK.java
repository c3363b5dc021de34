package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

/** Stand-in for an obfuscated internal class of the AppsFlyer SDK (attribution, not rebuilt here); it does nothing. */
public final class AFa1zSDK {
  public static void b(AFa1zSDK self, Context context, Intent intent) {}
}
