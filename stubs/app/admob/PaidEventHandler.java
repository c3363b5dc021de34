package app.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Stand-in for the AzAds ad module's paid-event (ad revenue) logger, kind 0 interstitial, 1
 * banner, 2 app-open; no ad is ever shown, so nothing is logged.
 */
public final class PaidEventHandler implements OnPaidEventListener {
  public PaidEventHandler(Object owner, int kind, Object ad) {}

  @Override
  public void onPaidEvent(AdValue value) {}
}
