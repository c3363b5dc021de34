package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdListener (events of a banner or native ad); every event is a no-op unless overridden. */
public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdImpression() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
