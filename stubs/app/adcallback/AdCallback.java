package app.adcallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for the AzAds ad module's AdCallback (ad load and show events handed to the app); every event is a no-op unless overridden. */
public class AdCallback {
  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdLoaded(InterstitialAd ad) {}

  public void onAdSplashReady() {}

  public void onAdFailedToShow(AdError error) {}

  public void onAdClicked() {}

  public void onAdImpression() {}

  public void onAdClosed() {}

  public void onNextAction() {}

  public void onAdOpened() {}

  public void onBannerLoaded(BaseAdView adView) {}
}
