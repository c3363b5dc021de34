/*
 * Answers configuration questions for native ad slots through one Function0, with the branch
 * picked by an integer kind. Most kinds return a Boolean that is true only when a slot's own flag
 * and the global ADS_ENABLE flag are both on; the home and cast kinds also require their section's
 * enable flag. The other kinds return an Integer layout resource id held in the static fields of
 * NativeLayoutIdCache and chosen once by the META_CTR_LOW setting. Because those ids are cached on
 * first use, a later config change does not alter them.
 */
package app.ads3;

import com.bridaren.casttotv.R;
import app.config.AdSettingsStore;

import app.config.AdsEnableConfig;
import app.config.RemoteConfigManager;
import app.config.MetaCtrLowConfig;
import app.config.NativeAdPlacementN001;
import app.config.NativeAdPlacementN005;
import app.config.NativeAdPlacementN007;
import app.config.NativeAdPlacementN009;
import app.config.NativeAdPlacementN011;
import app.config.NativeAdPlacementN013;
import app.settings.PreferenceStore;

import kotlin.jvm.functions.Function0;

public final class FeatureCheck implements Function0<Object> {
  /**
   * Selects the branch in invoke and is fixed at construction; any value outside 0 to 25 falls to
   * the default N001 check.
   */
  public final int kind;

  public FeatureCheck(int kind) {
    this.kind = kind;
  }

  // Each kind is either an "ad placement enabled" check or a cached resource id lookup.
  @Override
  public Object invoke() {
    // Results are boxed, Boolean for checks and Integer for layout ids, so callers must cast
    // according to kind. Some kinds give the same answer: 7 and 10 both test N011, and 13 and 15
    // both test the cast native flag.
    switch (kind) {
      case 0:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          // The && short-circuits, so ADS_ENABLE is read only when the placement flag is on; if
          // either flag is off the result is false.
          return store.isEnabled(NativeAdPlacementN005.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 1:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 2:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN007.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 3:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 4:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN009.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 5:
        {
          MetaCtrLowConfig key = MetaCtrLowConfig.META_CTR_LOW;
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          // Zero means not chosen yet, since a layout resource id is never 0; after the first call
          // the id stays fixed even if META_CTR_LOW changes.
          if (NativeLayoutIdCache.cachedIdPrimary == 0) {
            // Example: with META_CTR_LOW on, the first call stores layout_native_primary_low_ctr
            // and every later kind-5 call returns it.
            NativeLayoutIdCache.cachedIdPrimary = provider.getConfig().isEnabled(key) ? R.layout.layout_native_primary_low_ctr : R.layout.layout_native_primary;
          }
          return NativeLayoutIdCache.cachedIdPrimary;
        }
      case 6:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          // Three levels must all be on: the remote-TV slot, the home section and the global
          // switch; getConfig is called once for each flag.
          return provider.getConfig().getHomeAds().getNativeRemoteTv().getEnable()
              && provider.getConfig().getHomeAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 7:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN011.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 8:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 9:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          // Same three-level rule as kind 6, applied to the cast album slot and the cast section.
          return provider.getConfig().getCastAds().getNativeCastAlbum().getEnable()
              && provider.getConfig().getCastAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 10:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN011.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 11:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 12:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 13:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          return provider.getConfig().getCastAds().getNativeCast().getEnable()
              && provider.getConfig().getCastAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 14:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 15:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          return provider.getConfig().getCastAds().getNativeCast().getEnable()
              && provider.getConfig().getCastAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 16:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 17:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 18:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          return provider.getConfig().getCastAds().getNativeConnectedEmpty().getEnable()
              && provider.getConfig().getCastAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 19:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 20:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          return provider.getConfig().getHomeAds().getNativeHomeAll2().getEnable()
              && provider.getConfig().getHomeAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 21:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 22:
        {
          RemoteConfigManager provider = RemoteConfigManager.INSTANCE;
          return provider.getConfig().getHomeAds().getNativeHomeAll1().getEnable()
              && provider.getConfig().getHomeAds().getEnable()
              && provider.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 23:
        return NativeLayoutIdCache.resolveSecondaryId();
      case 24:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN013.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
      case 25:
        return NativeLayoutIdCache.resolveSecondaryId();
      // Any kind not matched above, including negative values, runs the N001 check.
      default:
        {
          AdSettingsStore store = RemoteConfigManager.getConfig();
          return store.isEnabled(NativeAdPlacementN001.INSTANCE) && store.isEnabled(AdsEnableConfig.ADS_ENABLE);
        }
    }
  }

}
