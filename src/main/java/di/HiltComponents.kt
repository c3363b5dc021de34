/*
 * Builds the Hilt component chain below the singleton. The singleton's retained builder makes
 * ActivityRetainedComponentImpl, which builds an ActivityComponentImpl for each activity. That in
 * turn builds a FragmentComponentImpl for each fragment and hands out a view-model factory, whose
 * builder makes a ViewModelComponentImpl from a saved-state handle. Every level keeps the same
 * SingletonComponentImpl, so its lazy UPnP controller and TV repository are shared app-wide. Each
 * builder must receive its activity, fragment or handle before build(), because build() reads it
 * with !! and throws NullPointerException otherwise.
 */
package di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.connecteddevice.ToggleViewModel
import app.discovery.DiscoveryViewModel
import app.remote.ui.RemoteActivityInjector
import app.ui.TvDeviceViewModel
import app.video.ui.TvSelectionHolder
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import injection.FragmentComponentImpl
import javax.inject.Provider
import network.NetworkChecker

/*
 * The hand-written forms of the components Hilt generates beside the singleton one
 * (ActivityRetainedCImpl, ActivityCImpl, ViewModelCImpl), in the shape of the generated code: each
 * builds the next, and the view-model component holds the remote half's view models.
 */

/** Hilt's ActivityRetainedCImpl: lives as long as the activity's view models. */
class ActivityRetainedComponentImpl(val singletonComponent: SingletonComponentImpl) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Made once per retained component and handed back unchanged by getActivityRetainedLifecycle.
     */
    private val lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    /**
     * Each call returns a new builder with its own activity slot, so builders never share a
     * pending activity.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }
        // activity!! throws NullPointerException if activity() was not called first.
        override fun build(): ActivityComponent = ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponentImpl, activity!!)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    class Builder(private val singletonComponent: SingletonComponentImpl) : ActivityRetainedComponentBuilder {
        /**
         * The holder is ignored; returning this keeps the builder chain working.
         */
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent)
    }
}

/** Hilt's ActivityCImpl: builds the fragment components and the activity's view-model factory. */
class ActivityComponentImpl(
    val singletonComponent: SingletonComponentImpl, val retainedComponent: ActivityRetainedComponentImpl, val activity: Activity,
) : RemoteActivityInjector, ActivityComponent, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
        // fragment!! throws NullPointerException unless fragment() ran first. The component gets
        // this activity component, through which it reaches the view-model factory.
        override fun build() = FragmentComponentImpl(singletonComponent, this@ActivityComponentImpl, fragment!!)
    }

    /**
     * Each call makes a new factory from KEYS and a fresh ViewModelComponentImpl.Builder. The
     * components it builds share only the singleton component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.KEYS, ViewModelComponentImpl.Builder(singletonComponent))
}

/** Hilt's ViewModelCImpl: makes the @HiltViewModel view models, each with its saved-state handle and the saved TVs. */
class ViewModelComponentImpl(val singletonComponent: SingletonComponentImpl, val savedStateHandle: SavedStateHandle) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /** TvDeviceViewModel_MembersInjector.injectRepositorySource */
    private fun <T : TvDeviceViewModel> inject(viewModel: T): T = viewModel.apply { repositorySource = singletonComponent.tvRepository }

    /**
     * A new map is built on each call. Each Provider constructs a new view model when invoked and
     * runs inject on it, so repositorySource is set before the instance is returned.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        DiscoveryViewModel::class.java to Provider {
            // Reading upnpController here triggers its lazy setup on first use. The NetworkChecker
            // is new for each view model.
            inject(DiscoveryViewModel(singletonComponent.upnpController, NetworkChecker(singletonComponent.application), savedStateHandle))
        },
        TvSelectionHolder::class.java to Provider { inject(TvSelectionHolder()) },
        ToggleViewModel::class.java to Provider { inject(ToggleViewModel()) },
    )

    /**
     * Empty, as none of the view models here takes assisted arguments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val singletonComponent: SingletonComponentImpl) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }
        // The lifecycle is ignored; only the saved-state handle reaches the component.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        // handle!! throws NullPointerException unless savedStateHandle() ran first.
        override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent, handle!!)
    }

    /**
     * KEYS names the same three classes as getHiltViewModelMap. Adding a view model means adding
     * it to both, with its value set to true.
     */
    companion object {
        /** The view models Hilt makes (HiltViewModelMap.KeySet). */
        val KEYS: Map<Class<*>, Boolean> =
            mapOf(DiscoveryViewModel::class.java to true, TvSelectionHolder::class.java to true, ToggleViewModel::class.java to true)
    }
}
