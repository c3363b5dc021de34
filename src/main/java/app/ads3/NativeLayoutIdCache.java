/*
 * Holds two layout ids shared by every caller; FeatureCheck kind 5 fills the primary one directly.
 */
package app.ads3;

import com.bridaren.casttotv.R;
import app.config.RemoteConfigManager;

import app.config.MetaCtrLowConfig;

/**
 * Caches resource ids chosen by the low-CTR setting.
 */
public final class NativeLayoutIdCache {
  public static int cachedIdPrimary;
  public static int cachedIdSecondary;

  public static int resolveSecondaryId() {
    RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
    // Zero marks an unset id, so the first call fixes which variant is returned from then on.
    if (cachedIdSecondary == 0) {
      cachedIdSecondary = provider.getConfig().isEnabled(MetaCtrLowConfig.META_CTR_LOW) ?
      R.layout.layout_native_secondary_low_ctr : R.layout.layout_native_secondary;
    }
    return cachedIdSecondary;
  }
}
