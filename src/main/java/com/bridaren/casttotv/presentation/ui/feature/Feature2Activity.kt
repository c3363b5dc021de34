package com.bridaren.casttotv.presentation.ui.feature

import app.ads3.AdLifecycleController
import app.feature.ui.Feature2ViewFactory

/** The second feature screen (FeatureScreenType.Feature2) with the FEATURE_2 native ad, opened at the first screen's scroll offset. */
class Feature2Activity : FeatureActivity() {

    /**
     * Lazy, so the factory first runs from loadNativeAd, after onCreate has set the binding and
     * run setupViews.
     */
    private val nativeAdLoader by lazy { Feature2ViewFactory(this, 0).invoke() as AdLifecycleController }

    override fun loadNativeAd() {
        nativeAdLoader.setupAdViews()
    }
}
