// Stand-in for the app's third-party SDK initializer SdkInitializer.init(app) (ad and attribution SDKs, not rebuilt): starts nothing.
package sdk

import android.app.Application

object SdkInitializer {
    @JvmStatic
    fun init(application: Application) {
    }
}
