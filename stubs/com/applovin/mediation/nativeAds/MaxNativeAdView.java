package com.applovin.mediation.nativeAds;

import android.view.View;

/** Stand-in for AppLovin MAX's native ad view; b(ad, view) is R8's name for its click handler, which hands the click to the ad. */
public class MaxNativeAdView {
  public static void b(MaxNativeAd ad, View view) {
    ad.performClick();
  }

  /** Another R8-named static over the view; no AppLovin ad ever shows in it, so it does nothing. */
  public static void c(MaxNativeAdView view) {}
}
