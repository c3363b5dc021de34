package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adremote.RemoteAdService;

/**
 * Stand-in for the Mobile Ads SDK's obfuscated InterstitialAd implementation: c is its ad-manager
 * binder, d its ad-unit id. No ad ever loads, so none is made.
 */
public final class T9_2 extends InterstitialAd {
  public RemoteAdService c;
  public String d;

  private T9_2() {}
}
