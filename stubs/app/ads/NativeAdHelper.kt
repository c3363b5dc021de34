// Stand-in for the AzAds ad module's native ad helper (an ad key, a load with a callback on load, a show): no native ad ever loads, as with no network, so the callback never runs and nothing shows.
package app.ads

class NativeAdHelper {
    var adKey: String? = null
        private set

    fun setAdKey(key: String) {
        adKey = key
    }

    fun loadAd(request: Any?, onLoaded: () -> Unit) {
    }

    fun showAd() {
    }
}
