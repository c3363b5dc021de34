// Stands in for Play Core's internal provider of the app-update manager: builds it once, on first use.
package core

import app.update.util.AppUpdateContext
import app.update.util.AppUpdateInfoHolder

class ManagerProvider(private val module: AppUpdateContext) {
    val manager: Any by lazy { AppUpdateInfoHolder(module.context, module.appUpdateManager()) }
}
