package app.adcallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for the AzAds ad module's AdCallback (ad load results handed to the app); every event is a no-op unless overridden. */
public class AdCallback {
  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdLoaded(InterstitialAd ad) {}
}
