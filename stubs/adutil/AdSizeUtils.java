package adutil;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Stand-in for the AzAds ad module's AdSizeUtils: the width in dp that a banner may take in the activity's window, -1 when there is none. */
public final class AdSizeUtils {
  private AdSizeUtils() {}

  public static int getAvailableWidth(Activity activity) {
    if (activity == null) {
      return -1;
    }
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    return Math.round(metrics.widthPixels / metrics.density);
  }
}
