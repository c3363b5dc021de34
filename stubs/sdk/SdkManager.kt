// Stand-in for the AzAds ad module's SDK manager singleton (not rebuilt): getInstance only makes the one instance.
package sdk

class SdkManager private constructor() {
    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
