// Stands in for AppLovin MAX's banner view; no MAX banner ever loads.
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout

class MaxAdView(context: Context) : FrameLayout(context) {
    /**
     * Does nothing, while MAX's own view stops refreshing its banner.
     */
    fun stopAutoRefresh() {}
}
