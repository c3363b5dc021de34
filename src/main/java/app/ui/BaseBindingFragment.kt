/*
 * Base fragment built on a ViewBinding. onCreateView stores the subclass's binding and returns its
 * root. onViewCreated then calls onLoadData, setupViews and onViewReady in that fixed order, so
 * data can be loaded before views are set up. Settings are created lazily on first use, and
 * safeContext falls back to the context captured in onAttach.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import util.LockScreenSettings

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /**
     * Throws if the fragment is not attached, or if the host activity is not an AppCompatActivity.
     */
    val hostActivity: AppCompatActivity by lazy { requireActivity() as AppCompatActivity }

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myContext: Context

    private val preferencesLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LockScreenSettings()
    }

    /**
     * Every read returns the same lazily created LockScreenSettings instance.
     */
    val preferences: LockScreenSettings get() = preferencesLazy


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is replaced on each view creation, so it always refers to the current view.
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViews, so views can be filled from data loaded here.
        onLoadData()
        setupViews(view)
        onViewReady()

    }

    open fun onViewReady() {
        //Called after the views have been set up
    }


    open fun onLoadData() {
        //Load required data for fragment here
    }


    abstract fun setupViews(view: View)
    abstract fun inflateBinding(inflater: LayoutInflater): VB


    /**
     * Stays usable after detach, when context and activity are null, by returning the context
     * captured in onAttach.
     */
    val safeContext: Context
        get() = context ?: activity ?: myContext

}
