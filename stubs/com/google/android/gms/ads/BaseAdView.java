package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK BaseAdView: every load fails as with no network, the
 * listener getting onAdFailedToLoad later on the main looper, never an ad.
 */
public abstract class BaseAdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;
  private OnPaidEventListener onPaidEventListener;

  protected BaseAdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdListener(AdListener listener) {
    adListener = listener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    onPaidEventListener = listener;
  }

  public ResponseInfo getResponseInfo() {
    return null;
  }

  public void loadAd(AdRequest request) {
    // The request is ignored and nothing is fetched, unlike the SDK, which sends it.
    new Handler(Looper.getMainLooper()).post(() -> {
      AdListener listener = adListener;
      if (listener != null) {
        listener.onAdFailedToLoad(new LoadAdError(2, "Network error.", "com.google.android.gms.ads", null, null));
      }
    });
  }
}
