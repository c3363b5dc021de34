package app.ads3;

import com.bumptech.glide.load.data.l_2;

import app.config.ImageLoaderHolder;
import app.config.MetaCtrLowConfig;

/**
 * Caches resource ids chosen by the low-CTR setting.
 */
public final class MenuIdCache {
  public static int cachedIdPrimary;
  public static int cachedIdSecondary;

  /**
   * Reads the low-CTR flag only on the first call. Zero is the not-yet-set marker, and the check
   * is unsynchronized.
   */
  public static int resolveSecondaryId() {
    l_2 db = ImageLoaderHolder.provider;
    if (cachedIdSecondary == 0) {
      cachedIdSecondary = db.w().isEnabled(MetaCtrLowConfig.META_CTR_LOW) ?
      2131558542 : 2131558541;
    }
    return cachedIdSecondary;
  }
}
