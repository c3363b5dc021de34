/*
 * Runs the normal TV remote screen: it wires the screen's buttons and touch areas to listener
 * objects, and sends keys and mouse moves through the host RemoteActivity's RemoteTvController.
 * The fragment joins Hilt by hand. onAttach builds a wrapped context and a component that is
 * created lazily, then pulls NetworkState out of that component. getContext and
 * onGetLayoutInflater hand out the same wrapper. Both send methods check networkState first; when
 * it is offline they pass a retry action to NetworkChecker. State is shared with RemoteActivity
 * through its deviceName, dialogDescription, touchEnabled and retryCount values.
 */
package com.bridaren.casttotv.presentation.ui.remote

import app.ads.state.Ready
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.Navigation
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.utility.remoteservice.RemoteTvController
import com.utility.remoteservice.constant.ConnectStatus
import com.utility.remoteservice.constant.RemoteKey
import common.NoNetworkAction
import app.config.AdsEnableConfig
import app.config.RemoteConfigManager
import app.ads3.AdLifecycleController
import app.dialogs.RatingDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.binding.LayoutRemoteNormalBinding
import injection.FragmentComponentImpl
import kotlinx.coroutines.launch
import network.NetworkChecker
import network.NetworkState
import app.remote.ui.ButtonClickListener
import app.remote.ui.ControllerFragmentAction
import remote.ControllerNormalFragmentInjector
import app.remote.ui.FragmentBackCallback
import app.remote.ui.RemoteButtonClickListener
import app.remote.ui.RemoteTouchListener
import app.remote.ui.SendKeyAction
import remote.SendMouseAction
import app.video.ui.ButtonFlashViewModel

class ControllerNormalFragment : BaseFragment<LayoutRemoteNormalBinding>(R.layout.layout_remote_normal),
    GeneratedComponentManager<Any> {

    /**
     * Created through defaultViewModelProviderFactory below, so the Hilt fragment factory builds
     * this view model.
     */
    val viewModel by viewModels<ButtonFlashViewModel>()

    /**
     * Built once by ensureContextWrapper and kept for the fragment's lifetime; getContext returns
     * it instead of the raw host context.
     */
    private var wrappedContext: ContextWrapper? = null
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    private var contextAvailable = false
    private val componentLock: Any = Any()
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully published.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    /**
     * Set before the assignment in injectIfNeeded, so both onAttach overloads together inject only
     * once.
     */
    private var injectionDone = false

    @JvmField var playing = true
    private lateinit var networkState: NetworkState

    private var firstLoad = true
    @JvmField var touchX = 0f
    @JvmField var touchY = 0f
    @JvmField var moveX = 0f
    @JvmField var lastEventTime = 0L

    @JvmField val moveThreshold = 100
    @JvmField val doubleTapTimeout = 300
    @JvmField val scaleFactor = 0.01
    /**
     * Lazy, so the controller is built on the first initViews call and the same instance is reused
     * when the view is created again.
     */
    private val nativeAdLoader = lazy(ControllerFragmentAction(this, 0))
    private val dpadTouchListener = RemoteTouchListener(this, 5)

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * inside it stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // A detached fragment gets null, unless contextAvailable was set when the wrapper was
        // built.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        ensureContextWrapper()
        return wrappedContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory, so every view model this fragment requests comes from the
        // Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun initViews() {
        // A "device_name" argument takes priority; without it the label comes from
        // RemoteActivity.deviceName through updateDeviceName.
        val deviceName = arguments?.getString("device_name")
        if (deviceName != null) {
            binding.footerLabel.text = deviceName
        } else {
            updateDeviceName()
        }

        // This callback is bound to the fragment's own lifecycle; the one registered at the next
        // block uses viewLifecycleOwner, so the host dispatcher holds two callbacks from this
        // fragment.
        remoteActivity.onBackPressedDispatcher.addCallback(this, FragmentBackCallback(this, 1))

        binding.apply {
            avatarImage.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 22))
            editIcon.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 24))
            sectionIconD.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 25))
            sectionIcon.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 5))
            sectionIconB.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 6))
            moreIcon.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 7))
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            FragmentBackCallback(this, 0)
        )

        binding.apply {
            sectionDividerThree.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 0))
            dividerTop.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 8))
            dividerMiddle.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 9))
            sectionDividerTwo.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 10))
            badgeText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 26))
            actionIcon.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 27))
            sectionLabel.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 28))
            sectionSubtitle.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 0))
            badgeIcon.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 1))
            sectionHeader.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 2))
            noteText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 7))
            shareIcon.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 12))
            nameText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 23))
        }

        binding.apply {
            scrollView.setOnTouchListener(RemoteTouchListener(this@ControllerNormalFragment, 4))
            // Uses the single listener instance held in dpadTouchListener, not a new one per view
            // creation.
            touchPad.setOnTouchListener(dpadTouchListener)

            titleText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 13))
            subtitleText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 14))
            emailText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 15))
            phoneText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 16))
            addressText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 17))
            birthdayText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 18))
            genderText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 19))
            bioText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 20))
            countText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 21))
            statusText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 10))
            ageText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 11))
        }

        binding.apply {
            // These four views get both a touch listener and a click listener; the touch listener
            // decides whether the click still fires.
            sectionText.setOnTouchListener(RemoteTouchListener(this@ControllerNormalFragment, 0))
            dividerLower.setOnTouchListener(RemoteTouchListener(this@ControllerNormalFragment, 1))
            sectionDividerFour.setOnTouchListener(RemoteTouchListener(this@ControllerNormalFragment, 2))
            dividerBottom.setOnTouchListener(RemoteTouchListener(this@ControllerNormalFragment, 3))

            dividerLower.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 1))
            sectionText.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 2))
            sectionDividerFour.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 3))
            dividerBottom.setOnClickListener(RemoteButtonClickListener(this@ControllerNormalFragment, this, 4))

            tagText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 8))
            infoIcon.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 9))
            footerText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 3))
            infoText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 4))
            linkText.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 5))
            sectionIconC.setOnClickListener(ButtonClickListener(this@ControllerNormalFragment, 6))
        }

        binding.apply {
            (if (RemoteActivity.dialogDescription.isNotEmpty()) R.drawable.img_check_remote else R.drawable.img_setting_remote).let(editIcon::setImageResource)
        }
        if (deviceName == null) updateDeviceName()
        val config = RemoteConfigManager.getConfig()

        // All three flags must be on. For example, with homeAds.enable false the frame is GONE
        // even when nativeRemoteTv.enable is true.
        val showAd = config.homeAds.nativeRemoteTv.enable &&
                config.homeAds.enable &&
                config.isEnabled(AdsEnableConfig.ADS_ENABLE)

        binding.contentFrame.visibility = if (showAd) View.VISIBLE else View.GONE

        // Setup and loading below run whatever showAd is; showAd only controls the frame's
        // visibility.
        val adLoader = nativeAdLoader.value as AdLifecycleController
        adLoader.setupAdViews("native_remote_tv")

        // Reuse an already loaded native ad if there is one
        val ad = adLoader.adManager.nativeAd
        if (ad != null) {
            adLoader.adManager.updateAdState(Ready(ad))
        }

        // firstLoad belongs to the fragment instance, so a recreated view reuses the cached ad
        // above instead of requesting a new one.
        if (firstLoad) {
            firstLoad = false
            adLoader.loadAd()
        }
    }

    /**
     * No LiveData or flows are observed; the override exists only because BaseFragment requires
     * it.
     */
    override fun observeData() {}

    companion object {
        /**
         * Static entry point that sends a key with the "Click" action string.
         */
        @JvmStatic fun sendClick(fragment: ControllerNormalFragment, key: RemoteKey) {
            fragment.sendRemoteKey(key, "Click")
        }
    }

    fun navigateIfConnected() {
        // When offline, the connection check is run with ControllerFragmentAction(this, 3) and
        // NoNetworkAction(16) instead of navigating. The view null check skips navigation after
        // the view is gone.
        if (networkState.isConnected) {
            view?.let { Navigation.findNavController(it).navigate(R.id.nav_remote_connected, null) }
        } else {
            NetworkChecker.checkConnection(myActivity, ControllerFragmentAction(this, 3), NoNetworkAction(16))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper must exist before injection, because injection reads generatedComponent,
        // which builds on this fragment.
        ensureContextWrapper()
        injectIfNeeded()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onDestroyView() {
        // Logs only; any view teardown happens in BaseFragment.
        Log.i("QxDev", "onDestroyView called")
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the Hilt context wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun ensureContextWrapper() {
        if (wrappedContext == null) {
            val context = super.getContext()
            wrappedContext = FragmentComponentManager.createContextWrapper(context, this)
            // Reads the flag from the raw host context, not from the wrapper.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Field injection done once, straight from the fragment component
    private fun injectIfNeeded() {
        // injectionDone is set first, so the second onAttach overload skips this block.
        if (!injectionDone) {
            injectionDone = true
            // networkState must be assigned here before any send or navigation method reads
            // isConnected.
            networkState = ((generatedComponent() as ControllerNormalFragmentInjector) as FragmentComponentImpl)
                .singletonComponent.networkStateProvider.get() as NetworkState
        }
    }

    val remoteActivity: RemoteActivity get() {
        // Unchecked cast: it throws when the fragment is detached or hosted by any other activity.
        return activity as RemoteActivity
    }

    fun getRemoteTvController(): RemoteTvController {
        val activity = remoteActivity
        return activity.remoteTvController
    }

    fun sendMouseControl(x: Float, y: Float, time: Long) {
        if (networkState.isConnected) {
            // The icon is reset only when there is no description or the connection isn't open,
            // but the move is sent in both branches.
            if (RemoteActivity.dialogDescription.isNotEmpty() && getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                getRemoteTvController().mouseControl(x, y, time)
            }else{
                binding.editIcon.setImageResource(R.drawable.img_setting_remote)
                getRemoteTvController().mouseControl(x, y, time)
            }
        } else {
            // SendMouseAction keeps x, y and time, so the same move can be sent again once
            // NetworkChecker finds a connection.
            NetworkChecker.checkConnection(
                myActivity,
                SendMouseAction(this, x, y, time),
                NoNetworkAction(15)
            )
        }
    }

    fun sendRemoteKey(key: RemoteKey, click: String) {
        if (networkState.isConnected) {
            if (RemoteActivity.dialogDescription.isNotEmpty() && getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                getRemoteTvController().remoteTV(key.name, click)
                if (key == RemoteKey.KEY_POWER) {
                    // The image change is launched on the lifecycle's coroutine scope, not applied
                    // inline.
                    lifecycle.coroutineScope.launch { binding.sectionIcon.setImageResource(R.drawable.img_power_dpad_click) }
                }
            } else {
                // Only every second attempt without an open connection is sent
                RemoteActivity.retryCount++
                if (RemoteActivity.retryCount < 2) return
                else if (click == "Click") {
                    // Trace: retryCount 0 becomes 1 and returns; on the next call 1 becomes 2, and
                    // for "Click" it resets to 0 and the key is sent. For any other action the
                    // counter stays at 2 or above and nothing is sent.
                    RemoteActivity.retryCount = 0
                    binding.editIcon.setImageResource(R.drawable.img_setting_remote)
                    getRemoteTvController().remoteTV(key.name, click)
                }
            }
        } else {
            // SendKeyAction keeps the key and action string, so the key can be sent again once
            // NetworkChecker finds a connection.
            NetworkChecker.checkConnection(
                myActivity,
                SendKeyAction(this, key, click),
                NoNetworkAction(17)
            )
        }
    }

    fun updateDeviceName() {
        // Any exception, for example when the binding isn't available, is swallowed and leaves the
        // label unchanged.
        try {
            val touchEnabled = RemoteActivity.touchEnabled

            // An empty deviceName falls back to the no_device string.
            binding.footerLabel.text = RemoteActivity.deviceName
                .takeIf { it.isNotEmpty() }
                ?: getString(R.string.no_device)
        } catch (_: Exception) {
        }
    }

    fun showExitDialog() {
        // The same dialog instance is reused; the isAdded check stops it from being shown twice
        // while it is still attached.
        if (!exitDialogLazy.value.isAdded) {
            exitDialogLazy.value.apply {
                // The callbacks are assigned again on each show, so they always point at this
                // fragment instance.
                onRateCallback = ControllerFragmentAction(this@ControllerNormalFragment, 1) as () -> Unit
                onDismissCallback =
                    ControllerFragmentAction(this@ControllerNormalFragment, 2) as () -> Unit
            }.showDialog(childFragmentManager)
        }
    }

    /**
     * Lazy, so the dialog is only built on the first showExitDialog call.
     */
    private val exitDialogLazy = lazy { RatingDialogFragment() }
}
