// Stand-in for the AzAds ad module's shared ad state: the last load time and whether the splash skipped its ads.
package state

import androidx.lifecycle.MutableLiveData

object AdState {
    @JvmField
    var lastLoadTime = 0L

    @JvmField
    val adsSkipped = MutableLiveData<Boolean>()
}
