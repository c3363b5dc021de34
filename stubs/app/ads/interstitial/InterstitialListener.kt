// Stands in for the AzAds ad module's interstitial reload callback; it ignores every event.
package app.ads.interstitial

import app.ads.BaseAdListener

class InterstitialListener : BaseAdListener()
