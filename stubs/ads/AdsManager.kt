// Stand-in for the AzAds ad module's AdsManager: starting the ad networks does nothing here.
package ads

class AdsManager private constructor() {
    fun initAdsNetwork() {
    }

    companion object {
        private val instance = AdsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
