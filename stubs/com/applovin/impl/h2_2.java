package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.o_2;
import com.applovin.sdk.AppLovinAd;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class h2_2 {
  public static void b(h2_2 self, o_2 controller, AppLovinAd ad, ViewGroup container, Context context) {}
  public static void c(h2_2 self, android.content.Context context, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {}
}
