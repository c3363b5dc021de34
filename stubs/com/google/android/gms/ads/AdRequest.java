package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdRequest and its Builder (no targeting is used). */
public class AdRequest {
  protected AdRequest(Builder builder) {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
