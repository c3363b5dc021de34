package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK LoadAdError (why an ad request returned no ad). */
public final class LoadAdError extends AdError {
  /**
   * The response info is dropped here; the SDK's LoadAdError keeps it.
   */
  public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
    super(code, message, domain, cause);
  }
}
