package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK AdMobAdapter, the class that keys AdMob's network extras in an AdRequest. */
public final class AdMobAdapter {
  private AdMobAdapter() {}
}
