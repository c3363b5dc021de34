package com.bridaren.casttotv.presentation.ui.feature

import app.ads3.AdLifecycleController
import app.feature.ui.Feature1ViewFactory

/** The first feature screen (FeatureScreenType.Feature1) with the FEATURE_1 native ad: the first pick opens Feature2Activity. */
class Feature1Activity : FeatureActivity() {

    /**
     * Lazy, so the factory first runs from loadNativeAd, after onCreate has set the binding and
     * run setupViews.
     */
    private val nativeAdLoader by lazy { Feature1ViewFactory(this, 0).invoke() as AdLifecycleController }

    override fun loadNativeAd() {
        nativeAdLoader.setupAdViews()
    }
}
