package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK AdapterStatus (one mediation adapter's start-up state). */
public interface AdapterStatus {
  String getDescription();

  int getLatency();
}
