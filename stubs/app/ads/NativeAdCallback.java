package app.ads;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the AzAds ad module's native-ad callback (load failure, impression, click); every event is a no-op unless overridden. */
public class NativeAdCallback {
  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdImpression() {}

  public void onAdClicked() {}
}
