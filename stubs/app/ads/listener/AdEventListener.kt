// Stand-in for the AzAds ad module's listener of one native placement: every event is a no-op unless overridden.
package app.ads.listener

import app.ads.BaseAdListener

open class AdEventListener : BaseAdListener()
