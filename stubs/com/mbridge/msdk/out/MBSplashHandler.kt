// Stands in for Mintegral's splash-ad handler; no Mintegral ad ever loads, so it shows nothing.
package com.mbridge.msdk.out

import android.view.ViewGroup

class MBSplashHandler {
    fun show(container: ViewGroup, bidToken: String) {}
}
