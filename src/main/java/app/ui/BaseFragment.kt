/*
 * Base fragment for data-binding layouts whose layout id comes from the constructor. onCreateView
 * inflates the layout into the container without attaching it and binds it to the view lifecycle.
 * It then calls initViews and observeData before returning the root, so both run before
 * onViewCreated. myActivity is set only when the host is a BaseActivity. navigateTo logs
 * navigation failures instead of throwing.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import util.LockScreenSettings
import network.NetworkChecker

abstract class BaseFragment<VB : ViewDataBinding> : Fragment {
    lateinit var binding: VB
    lateinit var myContext: Context
    lateinit var myActivity: BaseActivity
    lateinit var networkConnectivity: NetworkChecker
    /**
     * Set only by the constructor and used as the layout to inflate.
     */
    private var layoutResId = 0



    constructor(@LayoutRes layoutResId: Int) {
        this.layoutResId = layoutResId
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a BaseActivity host, myActivity stays uninitialized and reading it throws.
        if (context is BaseActivity) {
            myContext = context
            myActivity = context
        }

        myContext = context

    }
    abstract fun initViews()
    abstract fun observeData()


    companion object {
        @JvmStatic
        fun navigateTo(fragment: BaseFragment<*>, actionId: Int, args: Bundle? = null) {
            try {
                fragment.findNavController().navigate(actionId, args)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Public Lazy holder; the settings object is built on the first value read.
     */
    val lazyDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LockScreenSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.e("BaseFragment", "onCreateView: " )
        binding = DataBindingUtil.inflate(
            inflater, layoutResId, container, false
        )
        // Lets LiveData used in binding expressions follow the view's lifecycle and stop updating
        // when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner


        // Binding already exists here, so subclasses can use it; the view is not yet attached to
        // the container.
        initViews()
        observeData()

        // Its return value is ignored and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }


}
