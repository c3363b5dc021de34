// Stands in for the AdMob Pangle adapter's native ad (an ad network, not rebuilt): the mediation callback it reports to.
package pangle

class PangleNativeAd(@JvmField var callback: Callback?) {
    interface Callback {
        fun reportShown()

        fun reportClicked()
    }
}
