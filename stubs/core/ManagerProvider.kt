// Stands in for Play Core's internal provider of the app-update manager: builds it once, on first use.
package core

import app.update.util.AppUpdateModule
import app.update.util.AppUpdateManagerImpl

class ManagerProvider(private val module: AppUpdateModule) {
    val manager: Any by lazy { AppUpdateManagerImpl(module.context, module.appUpdateManager()) }
}
