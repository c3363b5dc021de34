/*
 * Hilt-style base for RemoteActivity. It lazily builds one ActivityComponentManager, exposes its
 * generated component and wraps the default ViewModel factory with Hilt's activity factory. It
 * ties the SavedStateHandleHolder to onCreate and onDestroy. Injection is hooked in at
 * construction time, so it runs once a context becomes available, ahead of the subclass's onCreate
 * body.
 */
package app.remote.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class RemoteActivityBase  : BaseActivity(), GeneratedComponentManagerHolder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * The cast means any subclass other than RemoteActivity throws ClassCastException while it is
     * being constructed.
     */
    init {
        addOnContextAvailableListener(
            InjectionListener(this as RemoteActivity, 0 )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up only when the application hosts a Hilt component. Otherwise savedStateHandleHolder stays
        // null and onDestroy skips clearing it.
        if (application is GeneratedComponentManager<*>) {
            val componentManager = componentManager()
            savedStateHandleHolder =
                componentManager.savedStateHandleHolder
            // A holder without extras gets this activity's creation extras, so
            // SavedStateHandle-backed ViewModels can be created.
            if (savedStateHandleHolder!!.isInvalid) {
                val extras = defaultViewModelCreationExtras
                savedStateHandleHolder!!.setExtras(extras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set only when onCreate found a Hilt application, so this check skips the non-Hilt case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }

    val componentLock = Any()

    /**
     * Volatile plus the second null check under componentLock means at most one manager is
     * created, and other threads see it fully built.
     */
    @Volatile
    var component: ActivityComponentManager? = null

    override fun componentManager(): ActivityComponentManager {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = ActivityComponentManager(this)
                }
            }
        }
        return component!!
    }
}
