// Stands in for the AzAds ad module's environment singleton; nothing of it is read.
package adcore

class AdsEnvironment private constructor() {
    companion object {
        private val instance = AdsEnvironment()

        @JvmStatic
        fun getInstance() = instance
    }
}
