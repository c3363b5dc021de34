// Stand-in for the AzAds ad module's per-screen native ad helper (activity, lifecycle owner, request config; not rebuilt here): it keeps what it is given, and no native ad ever loads.
package nativead

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.ads.In

class NativeAdLoader(val activity: Activity, val lifecycleOwner: LifecycleOwner, val config: In) {
    var enabled = false
    var active = false
    var displayConfig: Any? = null
}
