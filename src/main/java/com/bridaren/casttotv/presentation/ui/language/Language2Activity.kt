package com.bridaren.casttotv.presentation.ui.language

import app.ads3.AdLifecycleController
import app.ui.language.Language2Provider

/** The second language screen (Lfo2) with the LANGUAGE_2 native ad. */
class Language2Activity : LanguageActivity() {

    /**
     * Lazy, so the provider first runs from loadNativeAd, after setupViews in onCreate.
     */
    private val nativeAdLoader by lazy { Language2Provider(this, 0).invoke() as AdLifecycleController }

    override fun loadNativeAd() {
        nativeAdLoader.setupAdViews()
    }
}
