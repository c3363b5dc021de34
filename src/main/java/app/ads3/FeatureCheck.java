package app.ads3;

import com.bumptech.glide.load.data.l_2;

import app.config.AdsEnableConfig;
import app.config.ImageLoaderHolder;
import app.config.MetaCtrLowConfig;
import app.config.NativeAdPlacementN001;
import app.config.NativeAdPlacementN005;
import app.config.NativeAdPlacementN007;
import app.config.NativeAdPlacementN009;
import app.config.NativeAdPlacementN011;
import app.config.NativeAdPlacementN013;
import app.settings.PreferenceStore;

import kotlin.jvm.functions.Function0;

/**
 * One class serves many call sites: kind picks the behavior. Check kinds return a Boolean and id
 * kinds return an Integer, so callers must cast to match the kind they created.
 */
public final class FeatureCheck implements Function0<Object> {
  public final int kind;

  public FeatureCheck(int kind) {
    this.kind = kind;
  }

  // Each kind is either an "ad placement enabled" check or a cached resource id lookup.
  @Override
  public Object invoke() {
    // Any kind not listed, including negative values, falls through to the N001 placement check
    // rather than failing.
    switch (kind) {
      case 0:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          // Both the placement flag and the global ads switch must be on. With &&, the global
          // switch is not read when the placement is off.
          return store.isEnabled(NativeAdPlacementN005.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 1:
        // Every resolveSecondaryId kind shares cachedIdSecondary, so they all return the same id.
        return MenuIdCache.resolveSecondaryId();
      case 2:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN007.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 3:
        return MenuIdCache.resolveSecondaryId();
      case 4:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN009.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 5:
        {
          MetaCtrLowConfig key = MetaCtrLowConfig.META_CTR_LOW;
          l_2 provider = ImageLoaderHolder.provider;
          // Zero marks the id as not yet chosen. Once it is set, later changes to the low-CTR
          // setting are not seen.
          if (MenuIdCache.cachedIdPrimary == 0) {
            MenuIdCache.cachedIdPrimary = provider.w().isEnabled(key) ? 2131558547 : 2131558546;
          }
          return MenuIdCache.cachedIdPrimary;
        }
      case 6:
        {
          l_2 provider = ImageLoaderHolder.provider;
          // Three levels must all be enabled: this native slot, the whole home-ads group, and the
          // global switch.
          return provider.w().getHomeAds().getNativeRemoteTv().getEnable()
              && provider.w().getHomeAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 7:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN011.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 8:
        return MenuIdCache.resolveSecondaryId();
      case 9:
        {
          l_2 provider = ImageLoaderHolder.provider;
          // Cast placements are gated on the cast-ads group instead of the home-ads group.
          return provider.w().getCastAds().getNativeCastAlbum().getEnable()
              && provider.w().getCastAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 10:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN011.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 11:
        return MenuIdCache.resolveSecondaryId();
      case 12:
        return MenuIdCache.resolveSecondaryId();
      case 13:
        {
          l_2 provider = ImageLoaderHolder.provider;
          return provider.w().getCastAds().getNativeCast().getEnable()
              && provider.w().getCastAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 14:
        return MenuIdCache.resolveSecondaryId();
      case 15:
        {
          l_2 provider = ImageLoaderHolder.provider;
          return provider.w().getCastAds().getNativeCast().getEnable()
              && provider.w().getCastAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 16:
        return MenuIdCache.resolveSecondaryId();
      case 17:
        return MenuIdCache.resolveSecondaryId();
      case 18:
        {
          l_2 provider = ImageLoaderHolder.provider;
          return provider.w().getCastAds().getNativeConnectedEmpty().getEnable()
              && provider.w().getCastAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 19:
        return MenuIdCache.resolveSecondaryId();
      case 20:
        {
          l_2 provider = ImageLoaderHolder.provider;
          return provider.w().getHomeAds().getNativeHomeAll2().getEnable()
              && provider.w().getHomeAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 21:
        return MenuIdCache.resolveSecondaryId();
      case 22:
        {
          l_2 provider = ImageLoaderHolder.provider;
          return provider.w().getHomeAds().getNativeHomeAll1().getEnable()
              && provider.w().getHomeAds().getEnable()
              && provider.w().isEnabled(AdsEnableConfig.KEY);
        }
      case 23:
        return MenuIdCache.resolveSecondaryId();
      case 24:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN013.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
      case 25:
        return MenuIdCache.resolveSecondaryId();
      default:
        {
          PreferenceStore store = ImageLoaderHolder.provider.w();
          return store.isEnabled(NativeAdPlacementN001.KEY) && store.isEnabled(AdsEnableConfig.KEY);
        }
    }
  }

}
