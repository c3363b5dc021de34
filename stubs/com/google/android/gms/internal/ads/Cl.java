package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads SDK's obfuscated banner event reporter (f5 loaded, j5 failed with
 * the error text from i5); no banner ever loads, so nothing is reported.
 */
public final class Cl {
  public static String i5(LoadAdError error) {
    return error.getMessage();
  }

  public void j5(String errorText, String key) {}

  public void f5(AdView banner, String adUnitId, String key) {}
}
