package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdError (code and message of an ad failure). */
public class AdError {
  private final int code;
  private final String message;

  /**
   * The domain and cause are dropped here; the SDK's AdError keeps both.
   */
  public AdError(int code, String message, String domain, AdError cause) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
