package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdValue; no ad is ever shown, so none is made. */
public final class AdValue {
  private AdValue() {}
}
