/*
 * Shows one onboarding page chosen by the ARG_POSITION argument, which picks its image, which ads
 * it requests and the number in its launch events. Flags in state stop the ad requests and the
 * event logging from repeating while the same state object is kept.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.admob.AppOpenManager
import app.ads3.AdDisplayer
import app.ads3.AdPlacement
import analytics.FirebaseLogger
import app.binding.FragmentOnboardingPageBinding
import com.bridaren.casttotv.R
import com.bumptech.glide.Glide
import app.config.RemoteConfigManager
import app.ui.BaseBindingFragment

class OnboardingPageFragment : BaseBindingFragment<FragmentOnboardingPageBinding>() {
    private val state by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OnboardingState() }
    @get:JvmName("positionArgument")
    private val position by lazy { requireArguments().getInt("ARG_POSITION") }
    /**
     * Indexed by position, so ARG_POSITION must be 0 to 3 or the Glide load throws.
     */
    private val imageResIds =
        listOf(
            R.drawable.asset_onboarding_svg_coach_features,
            R.drawable.asset_onboarding_svg_update_resolution,
            R.drawable.asset_onboarding_svg_play_music,
            R.drawable.asset_onboarding_asset_header,
        )

    override fun inflateBinding(inflater: LayoutInflater): FragmentOnboardingPageBinding = FragmentOnboardingPageBinding.inflate(inflater)

    override fun setupViews(view: View) {
        Glide
            .with(safeContext)
            .load(imageResIds.get(getPosition()))
            .into(binding.icon)
        when (getPosition()) {
            // Page 0 requests the full-screen ad once and skips the premium check used on the
            // other pages; the flag is set before the activity check, so a detached fragment never
            // retries.
            0 ->
                if (!state.fullAdRequested) {
                    state.fullAdRequested = true
                    activity?.let {
                        AdDisplayer.showAd(it, AdPlacement.ONBOARDING_FULL, 2)
                    }
                }
            else ->
                if (!preferences.isPremium() && !state.featureAdsRequested) {
                    state.featureAdsRequested = true
                    activity?.let {
                        AdDisplayer.showAd(it, AdPlacement.FEATURE_1)
                        AdDisplayer.showAd(it, AdPlacement.FEATURE_2)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event names are one-based: position 2 logs launch_onboarding_3, plus ufo_onboarding_3 on
        // a first open.
        if (state.loggedPositions[getPosition()] != true) {
            state.loggedPositions[getPosition()] = true
            FirebaseLogger.logEvent("launch_onboarding_${getPosition() + 1}")
            if (preferences.isFirstOpen()) FirebaseLogger.logEvent("ufo_onboarding_${getPosition() + 1}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Only ever sets adResumeDisabled to true; nothing here clears it.
        if (!RemoteConfigManager.getConfig().isAppOpenEnabled()) AppOpenManager.getInstance().adResumeDisabled = true
    }

    private fun getPosition(): Int = position
}
