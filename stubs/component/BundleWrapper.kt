// Stands in for Play Core's internal app-update component (what AppUpdateManagerFactory builds): it holds the provider of the manager.
package component

import app.update.util.AppUpdateContext
import core.ManagerProvider

class BundleWrapper(module: AppUpdateContext) {
    @JvmField
    val managerProvider: Any = ManagerProvider(module)
}
