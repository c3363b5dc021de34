// Stand-in for the AzAds ad module's preload listener: the steps of one ad preload, from start to dismissal.
package app.splash

interface PreloadListener {
    fun onStart()

    fun onComplete()

    fun onFailure()

    fun onShow()

    fun onDismiss()
}
