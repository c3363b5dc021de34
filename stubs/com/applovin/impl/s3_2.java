package com.applovin.impl;

import android.view.View;

import java.util.List;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class s3_2 {
  public static void d(s3_2 self, String text, Runnable action) {}

  public static void g(s3_2 self, View view, List<?> views) {}
}
