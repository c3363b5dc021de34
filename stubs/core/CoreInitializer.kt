// Stand-in for the app's core SDK initializer CoreInitializer.init(app) (analytics/crash SDKs, not rebuilt): starts nothing.
package core

import android.app.Application

object CoreInitializer {
    @JvmStatic
    fun init(application: Application) {
    }
}
