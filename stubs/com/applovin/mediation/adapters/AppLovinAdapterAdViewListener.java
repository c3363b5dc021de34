package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/** Stand-in for the AppLovin mediation adapter's ad-view listener (an ad network not rebuilt here; no AppLovin ad ever loads), with its R8-named static a. */
public class AppLovinAdapterAdViewListener {
  public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {}
}
