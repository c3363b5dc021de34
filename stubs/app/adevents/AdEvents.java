package app.adevents;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AzAds ad module's ad-event logger (clicks and impressions sent to analytics); here it only logs. */
public final class AdEvents {
  private AdEvents() {}

  public static void logClick(Context context, String adUnitId) {
    Log.d("AzAds", "ad click " + adUnitId);
  }

  public static void logImpression() {
    Log.d("AzAds", "ad impression");
  }
}
