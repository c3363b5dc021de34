/*
 * Gives each remote-half fragment its Hilt wiring. On attach, the host context is wrapped once,
 * and inject() asks the fragment component, made lazily by componentManager(), to set
 * BaseFragment's field. getContext and the layout inflater expose the wrapped context, and the
 * view-model factory puts Hilt's factory over the default one.
 */
package injection

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

/**
 * The hand-written form of the Hilt_<Fragment> superclass that Hilt generates for each
 * @AndroidEntryPoint fragment of the remote half (DiscoveryFragment, ScanningDiscoveryFragment,
 * DiscoverySuccessFragment, ConnectingTVFragment, ConnectedDeviceInfoFragment): the fragment
 * component, the context wrapper, the one-time injection and the Hilt view-model factory.
 */
abstract class HiltEntryPointFragment<VB : ViewDataBinding>(layoutResId: Int) : BaseFragment<VB>(layoutResId),
    GeneratedComponentManagerHolder {
    /**
     * Made on first attach and then kept, so re-attaching reuses it.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Volatile together with the lock below gives double-checked creation, so concurrent callers
     * end up with one manager.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject(), and the framework can call both for one attach; this
     * flag makes injection happen once.
     */
    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A second attach whose activity differs from the wrapped one fails here, so such a
        // fragment cannot be kept across an activity recreation.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Once detached, this returns null like a plain fragment, unless the fix is disabled, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected fun inject() {
        if (!injected) {
            // The flag is set before the call, so a second onAttach skips injection. The cast
            // holds only while the fragment component is FragmentComponentImpl.
            injected = true
            (generatedComponent() as FragmentComponentImpl).injectFragment(this)
        }
    }

    /**
     * Hilt's factory makes the classes in its keys and falls back to the inherited factory for the
     * rest.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
