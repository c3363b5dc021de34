package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdFormat: the ad formats by name. */
public enum AdFormat {
  BANNER,
  INTERSTITIAL,
  REWARDED,
  REWARDED_INTERSTITIAL,
  NATIVE,
  APP_OPEN_AD
}
