package app.adlog;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's internal client logger. */
public final class AdLog {
  private AdLog() {}

  public static void error(String message, Throwable t) {
    Log.e("Ads", message, t);
  }
}
