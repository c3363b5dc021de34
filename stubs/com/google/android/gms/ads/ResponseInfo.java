package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK ResponseInfo; no ad response ever arrives, so it has no content. */
public final class ResponseInfo {
  private ResponseInfo() {}

  public String getMediationAdapterClassName() {
    return null;
  }
}
