package app.ads3;

import app.config.RemoteConfigManager;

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
    RemoteConfigManager db = RemoteConfigManager.INSTANCE;
    if (cachedIdSecondary == 0) {
      cachedIdSecondary = db.getConfig().isEnabled(MetaCtrLowConfig.META_CTR_LOW) ?
      2131558542 : 2131558541;
    }
    return cachedIdSecondary;
  }
}
