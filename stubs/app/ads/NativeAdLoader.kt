// Stand-in for the AzAds ad module's native loader object: a load fails as with no network, answering null later on the main looper.
package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object NativeAdLoader {
    suspend fun load(activity: Activity, listId: List<Any?>, layoutId: Int): ApNativeAd? =
        suspendCancellableCoroutine { cont ->
            Handler(Looper.getMainLooper()).post { if (cont.isActive) cont.resume(null) }
        }
}
