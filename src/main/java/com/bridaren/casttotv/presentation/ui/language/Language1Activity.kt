package com.bridaren.casttotv.presentation.ui.language

import app.ads3.AdLifecycleController
import app.ui.language.Language1Provider

/** The first language screen (Lfo1) with the LANGUAGE_1 native ad. */
class Language1Activity : LanguageActivity() {

    /**
     * Lazy, so the provider first runs from loadNativeAd, after setupViews in onCreate.
     */
    private val nativeAdLoader by lazy { Language1Provider(this, 0).invoke() as AdLifecycleController }

    override fun loadNativeAd() {
        nativeAdLoader.setupAdViews()
    }
}
