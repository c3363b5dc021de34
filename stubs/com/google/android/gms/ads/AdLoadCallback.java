package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdLoadCallback, the base of the per-format load callbacks. */
public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
