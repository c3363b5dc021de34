package app.ads3

import com.google.android.gms.ads.AdFormat

/**
 * The native ad placements. Each pairs a FeatureCheck "enabled" kind (its remote flag or config
 * slot plus the global ad_enable switch) with a FeatureCheck layout-id kind; layoutId is that
 * layout id and adUnitIds the ad unit ids to load. Which kind belongs to which placement is read
 * off the flags the screens name (ONBOARDING = N007, NATIVE_HOME = N013, the home/remote/cast
 * slots of N015/N014); the rest follows the kinds' order.
 */
enum class AdPlacement(
    private val check: () -> Any?,
    private val layout: () -> Any?,
) {
    /**
     * Shares layout kind 5 with NATIVE_REMOTE_TV, so both render the same layout.
     */
    NATIVE_SPLASH(FeatureCheck(26), FeatureCheck(5)),
    LANGUAGE_1(FeatureCheck(0), FeatureCheck(1)),
    /**
     * Shares layout kind 3 with ONBOARDING, but each has its own enabled kind.
     */
    LANGUAGE_2(FeatureCheck(4), FeatureCheck(3)),
    ONBOARDING(FeatureCheck(2), FeatureCheck(3)),
    ONBOARDING_FULL(FeatureCheck(7), FeatureCheck(8)),
    /**
     * FEATURE_1 and FEATURE_2 share enabled kind 10, so one flag turns both on or off together.
     */
    FEATURE_1(FeatureCheck(10), FeatureCheck(11)),
    FEATURE_2(FeatureCheck(10), FeatureCheck(12)),
    NATIVE_REMOTE_TV(FeatureCheck(6), FeatureCheck(5)),
    NATIVE_CAST_ALBUM(FeatureCheck(9), FeatureCheck(17)),
    NATIVE_CAST(FeatureCheck(13), FeatureCheck(14)),
    NATIVE_CAST_ITEM(FeatureCheck(15), FeatureCheck(16)),
    NATIVE_CAST_HOW_TO(FeatureCheck(18), FeatureCheck(19)),
    NATIVE_HOME_ALL_2(FeatureCheck(20), FeatureCheck(21)),
    NATIVE_HOME_ALL_1(FeatureCheck(22), FeatureCheck(23)),
    NATIVE_HOME(FeatureCheck(24), FeatureCheck(25));

    /** The ad unit ids a request for this placement loads from, in order. */
    val adUnitIds: List<Any?> = listOf("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

    /** The native layout id the ad renders into (also the preload pool's key with adUnitIds). */
    val layoutId: Int
        get() = layout() as Int

    /**
     * Throws ClassCastException if the check yields anything but a Boolean; layoutId likewise
     * needs an Int.
     */
    fun enabled(): Boolean = check() as Boolean

    /** The format a request for this placement loads: these are all native placements. */
    val adFormat: AdFormat
        get() = AdFormat.NATIVE

    /** The display option handed to the placement's native loader; no placement sets one. */
    val displayConfig: Any?
        get() = null
}
