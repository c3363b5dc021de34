// Stand-in for the AzAds ad module's AdMob settings singleton: only its on/off switch for ads.
package app.admob

class AdmobSettings private constructor() {
    var enabled = true

    companion object {
        private val instance = AdmobSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
