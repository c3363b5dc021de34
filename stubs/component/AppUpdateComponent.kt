// Stands in for Play Core's internal app-update component (what AppUpdateManagerFactory builds): it holds the provider of the manager.
package component

import app.update.util.AppUpdateModule
import core.ManagerProvider

class AppUpdateComponent(module: AppUpdateModule) {
    @JvmField
    val managerProvider: Any = ManagerProvider(module)
}
