package app.ads.state

/**
 * The shared defaults of the native layouts' mediation.
 */
class LayoutMediationDefaults private constructor() {
    companion object {
        /**
         * The only instance: the private constructor blocks any other.
         */
        @JvmField
        val instance = LayoutMediationDefaults()
    }
}
