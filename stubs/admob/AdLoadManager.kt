// Stand-in for the AzAds ad module's AdLoadManager: only the flag that the ad setup has run.
package admob

class AdLoadManager private constructor() {
    var initialized = false

    companion object {
        private val instance = AdLoadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
