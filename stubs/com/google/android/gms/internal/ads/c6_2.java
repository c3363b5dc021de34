package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.adremote.RemoteAdService;

/**
 * Stand-in for the Mobile Ads SDK's obfuscated AppOpenAd implementation: a is its ad-manager
 * binder. No ad ever loads, so none is made.
 */
public final class c6_2 extends AppOpenAd {
  public RemoteAdService a;

  private c6_2() {}

  @Override
  public void show(Activity activity) {}
}
