package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK InterstitialAd: every load fails as with no network, the
 * callback getting onAdFailedToLoad later on the main looper, never an ad.
 */
public abstract class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
        new LoadAdError(2, "Network error.", "com.google.android.gms.ads", null, null)));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  /**
   * Shows nothing here; the SDK displays the ad full screen.
   */
  public void show(Activity activity) {}
}
