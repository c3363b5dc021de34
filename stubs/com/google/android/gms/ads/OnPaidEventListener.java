package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK OnPaidEventListener (revenue of a shown ad). */
public interface OnPaidEventListener {
  void onPaidEvent(AdValue value);
}
