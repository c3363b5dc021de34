package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK FullScreenContentCallback (events of a shown full-screen ad); every event is a no-op unless overridden. */
public abstract class FullScreenContentCallback {
  public void onAdClicked() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError error) {}

  public void onAdImpression() {}

  public void onAdShowedFullScreenContent() {}
}
