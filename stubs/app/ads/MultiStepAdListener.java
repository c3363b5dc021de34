package app.ads;

import com.google.android.gms.ads.AdError;

/** Stand-in for the AzAds ad module's full-screen ad listener wrapper (move on, closed, failed to show); every event is a no-op unless overridden. */
public class MultiStepAdListener {
  public void onNextAction() {}

  public void onAdClosed() {}

  public void onAdFailedToShow(AdError error) {}
}
