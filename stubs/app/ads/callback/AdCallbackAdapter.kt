// Stand-in for the AzAds ad module's native-ad callback adapter (not rebuilt here): it holds the screen's listener and update hook; no native ad ever loads, so neither is called.
package app.ads.callback

class AdCallbackAdapter(val listener: Any?, val onUpdated: () -> Unit)
