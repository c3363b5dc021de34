package injection

import androidx.fragment.app.Fragment
import app.ui.BaseFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import di.ActivityComponentImpl
import di.SingletonComponentImpl
import network.NetworkChecker
import remote.ControllerNormalFragmentInjector

/**
 * The hand-written form of Hilt's FragmentCImpl: a fragment component that reaches the
 * application's singleton component, injects the remote half's fragments and gives their
 * view-model factory.
 */
class FragmentComponentImpl(
    val singletonComponent: SingletonComponentImpl, val activityComponent: ActivityComponentImpl, val fragment: Fragment,
) : ControllerNormalFragmentInjector, FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
    /** The *_GeneratedInjector methods of the @AndroidEntryPoint fragments: BaseFragment's one injected field. */
    fun injectFragment(fragment: BaseFragment<*>) {
        // A new checker per injection, built on the application rather than the activity.
        fragment.networkConnectivity = NetworkChecker(singletonComponent.application)
    }

    /**
     * Uses the activity's factory, so fragment view models come from the same keys and providers.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityComponent.hiltInternalFactoryFactory
}
