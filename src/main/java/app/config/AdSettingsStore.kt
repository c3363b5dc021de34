package app.config

import app.settings.PreferenceStore
import com.bridaren.casttotv.model.AdsConfig
import com.bridaren.casttotv.model.AdsHomeConfig
import com.google.android.gms.ads.AdFormat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * Remote values for ads: the global switch, the per-placement switches and the native-ad layouts
 * (N014 for the cast screens, N015 for home and remote).
 */
class AdSettingsStore : PreferenceStore() {
    override fun getPreferencesName() = "remote_ad_prefs"

    override fun syncFromRemote(remoteConfig: FirebaseRemoteConfig) {
        // Only the keys listed here are saved from the remote values by this store. A key left out
        // keeps whatever it already holds.
        listOf(
            AdsEnableConfig.ADS_ENABLE, MetaCtrLowConfig.META_CTR_LOW,
            AdPlacementA001.INSTANCE, AdPlacementB001.INSTANCE, AdPlacementB002.INSTANCE,
            AdPlacementI001.INSTANCE, AdPlacementI002.INSTANCE, AdPlacementI003.INSTANCE, AdPlacementI004.INSTANCE,
            NativeAdPlacementN001.INSTANCE, NativeAdPlacementN002.INSTANCE, NativeAdPlacementN003.INSTANCE,
            NativeAdPlacementN004.INSTANCE, NativeAdPlacementN005.INSTANCE, NativeAdPlacementN006.INSTANCE,
            NativeAdPlacementN007.INSTANCE, NativeAdPlacementN008.INSTANCE, NativeAdPlacementN009.INSTANCE,
            NativeAdPlacementN010.INSTANCE, NativeAdPlacementN011.INSTANCE, NativeAdPlacementN012.INSTANCE,
            NativeAdPlacementN013.INSTANCE,
            AdsHomeConfigKey.N014, AdsConfigKey.N015, AdsSplashConfig.ADS_SPLASH,
        ).forEach { remoteConfig.saveSetting(it) }
    }

    fun isEnabled(key: FlagConfig) = key.readBoolean()

    /** The global switch "ad_enable". */
    fun isAdsEnabled() = isEnabled(AdsEnableConfig.ADS_ENABLE)

    /** Ads of one format: no format has a switch of its own, so the global switch decides. */
    fun isAdEnabled(format: AdFormat) = isAdsEnabled()

    /** App-open ads: placement A001 (the only "A" placement) and the global switch. */
    fun isAppOpenEnabled() = isEnabled(AdPlacementA001.INSTANCE) && isAdsEnabled()

    /** N015; text that is not such JSON (the stored default is AdsConfig's toString) gives AdsConfig.DEFAULT. */
    val homeAds: AdsConfig
        get() = runCatching { Gson().fromJson(AdsConfigKey.N015.readString(), AdsConfig::class.java) }.getOrNull()
            ?: AdsConfig.DEFAULT

    /** N014, read in the same way, with AdsHomeConfig.DEFAULT as the fallback. */
    val castAds: AdsHomeConfig
        get() = runCatching { Gson().fromJson(AdsHomeConfigKey.N014.readString(), AdsHomeConfig::class.java) }.getOrNull()
            ?: AdsHomeConfig.DEFAULT
}
