package com.applovin.mediation.nativeAds;

/** Stand-in for AppLovin MAX's native ad: performClick() reports a click on the ad, which loads nothing here. */
public class MaxNativeAd {
  public void performClick() {}
}
