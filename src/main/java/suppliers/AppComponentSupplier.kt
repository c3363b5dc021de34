package suppliers

import android.app.Application
import dagger.hilt.android.internal.managers.ComponentSupplier
import di.SingletonComponentImpl

/** Hilt's component supplier lambda of the application (kind 5): makes the singleton component. */
class AppComponentSupplier(val application: Application, val kind: Int) : ComponentSupplier {
    override fun get(): Any = SingletonComponentImpl(application)
}
