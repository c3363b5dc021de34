package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the Google Mobile Ads SDK AdRequest and its Builder (network extras are kept; no request is ever sent). */
public class AdRequest {
  /**
   * The builder's network extras are dropped here; the SDK's AdRequest carries them.
   */
  protected AdRequest(Builder builder) {}

  public static class Builder {
    final Bundle networkExtras = new Bundle();

    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      networkExtras.putBundle(adapterClass.getName(), extras);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
