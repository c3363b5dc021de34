/*
 * Finds Cast devices through MediaRouter and lists them, while tracking network connectivity and
 * Cast sessions. setupViews gets the session manager and router from the shared CastContext,
 * builds a selector for the default media receiver, connects the adapter to the view model's
 * device list and starts a coroutine that begins discovery. onStart registers a connectivity
 * receiver, restarts discovery and adds a session listener, and onStop removes the router callback
 * and the listener. mediaRouter and sessionManager are lateinit and set only when a context exists
 * in setupViews, so onStart, onStop and startDiscovery depend on setupViews running first. Each
 * start of discovery also refreshes a native ad.
 */
package com.bridaren.casttotv.presentation.ui.search_device

import app.media.adapter.AudioDeviceAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseBindingFragment
import app.ui.callback.BackPressedCallback
import app.model.CastDeviceModel
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import app.binding.SearchDeviceBinding
import views.setVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ads3.AdLifecycleController
import util.NetworkUtils
import searchdevice.SearchDeviceClickListener
import app.searchdevice.ui.SearchDeviceRouteCallback
import app.ads.NativeAdHelper
import app.searchdevice.ui.NativeAdViewProvider
import app.searchdevice.ui.RouteSelectedHandler
import app.searchdevice.ui.searchDeviceRetry
import app.ui.callback.DispatchingCallback
import network.NetworkChecker
import session.SessionListener
import app.video.ui.DeviceListViewModel

class SearchDeviceFragment :
    BaseBindingFragment<SearchDeviceBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): SearchDeviceBinding = SearchDeviceBinding.inflate(inflater)

    val viewModel: DeviceListViewModel by viewModels()
    /**
     * Nullable because the adapter is only created when a context is available.
     */
    var deviceAdapter: AudioDeviceAdapter? = null

    private lateinit var sessionManager: SessionManager
    private lateinit var mediaRouteSelector: MediaRouteSelector
    lateinit var mediaRouter: MediaRouter
    private lateinit var mediaRouterCallback: SearchDeviceRouteCallback
    /**
     * Holds the current discovery coroutine so that it can be cancelled before a new one starts or
     * when the view is destroyed.
     */
    var searchJob: Job? = null
    /**
     * Kept as a Lazy object so the provider's result is built and cast only on first use; the cast
     * throws if the provider returns some other type.
     */
    val nativeAdLazy = lazy { NativeAdViewProvider(this, 2)() as AdLifecycleController }
    private val adsNativeManager by nativeAdLazy
    val nativeAdHelper by lazy { NativeAdHelper() }

    /** Once the top native ad has loaded, the list's own ad slot loads in the background. */
    fun initBackgroundAds() {
        adsNativeManager.loadAd()
    }
    /**
     * Tracks registration so the receiver is registered once and unregistered only while it is
     * registered, since unregistering a receiver that is not registered throws.
     */
    private var isReceiverRegistered = false
    private val networkChecker by lazy { NetworkChecker(requireContext()) }
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts can still arrive after the fragment leaves its activity, when the binding
            // is no longer usable.
            if (!isAdded) return
            val isConnected = NetworkUtils.isNetworkConnected(context)
            binding.layoutNoWifi.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    override fun setupViews(view: View) {
        context?.let {
            val castContext = CastContext.getSharedInstance(it)
            sessionManager = castContext.sessionManager
            mediaRouter = MediaRouter.getInstance(it)
        }
        // Matches only routes that can run the Cast default media receiver application.
        mediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(
                CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            )
            .build()
        mediaRouterCallback = SearchDeviceRouteCallback(this)
        with(binding) {
            layoutNoWifi.setVisible(context?.let { !NetworkUtils.isNetworkConnected(it) } == true)
            layoutSearching.setVisible(context?.let { NetworkUtils.isNetworkConnected(it) } == true)

            // Because of the != false check, a missing context counts as connected, so the
            // no-Wi-Fi layout is hidden; with a context, this assignment matches the one made by
            // setVisible above.
            layoutNoWifi.visibility =
                if (context?.let { NetworkUtils.isNetworkConnected(it) } != false) View.GONE else View.VISIBLE
            recyclerDevices.layoutManager = LinearLayoutManager(context)
            deviceAdapter = context?.let { AudioDeviceAdapter(RouteSelectedHandler(this@SearchDeviceFragment)) }
            recyclerDevices.adapter = deviceAdapter

            // Each emission goes to the dispatching callback with index 7, then to the adapter. An
            // empty or null list shows the searching layout only while the device is connected;
            // otherwise that layout is left as it is.
            viewModel.devices.observe(viewLifecycleOwner) { deviceList ->
                DispatchingCallback(this@SearchDeviceFragment, 7)(deviceList)
                deviceAdapter?.submitList(deviceList)
                if (deviceList.isNullOrEmpty()) {
                    if (NetworkUtils.isNetworkConnected(requireContext())) {
                        layoutSearching.visibility = View.VISIBLE
                    }
                } else {
                    layoutSearching.visibility = View.GONE
                }
            }
            with(binding) {
                btnBack.setOnClickListener(SearchDeviceClickListener(this@SearchDeviceFragment, 0))
                btnRetry.setOnClickListener(SearchDeviceClickListener(this@SearchDeviceFragment, 1))
                btnRefresh.setOnClickListener(SearchDeviceClickListener(this@SearchDeviceFragment, 2))
                btnHelp.setOnClickListener(SearchDeviceClickListener(this@SearchDeviceFragment, 3))
                btnRetry.setOnClickListener(SearchDeviceClickListener(this@SearchDeviceFragment, 4))
            }
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                BackPressedCallback(this@SearchDeviceFragment, 12)
            )
            launchDeviceCollector()
        }
    }

    private fun onClickItemListener(device: CastDeviceModel) {
        mediaRouter.selectRoute(device.routeInfo)
    }

    /**
     * Cancelling the previous job keeps a single collector running, and the lifecycleScope of the
     * view cancels it when the view is destroyed.
     */
    fun launchDeviceCollector() {
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            startDiscovery()
            searchDeviceRetry()
        }
    }

    /**
     * The receiver registered in onStart stays in place through onStop and is unregistered only
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchJob?.cancel()
        if (isReceiverRegistered) {
            context?.unregisterReceiver(connectivityReceiver)
            isReceiverRegistered = false
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each onStop, and the flag stops a second registration of the
        // same receiver.
        if (!isReceiverRegistered) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context?.registerReceiver(connectivityReceiver, filter)
            isReceiverRegistered = true
        }
        // Adds again the router callback that onStop removed.
        startDiscovery()
        sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)

    }

    fun startDiscovery() {
        (adsNativeManager).refreshAd()
        // Removing the callback first means it is registered once with exactly the selector and
        // flags below.
        mediaRouter.removeCallback(mediaRouterCallback)
        // Active scan together with discovery request (flags 1 | 4)
        mediaRouter.addCallback(
            mediaRouteSelector,
            mediaRouterCallback,
            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN or MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
        )
    }


    /**
     * The same instance must be passed to both the add call in onStart and the remove call in
     * onStop.
     */
    private val sessionListener = SessionListener(this)


    /**
     * Stops discovery and session updates while the fragment is not visible; connectivity updates
     * keep arriving until onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        mediaRouter.removeCallback(mediaRouterCallback)
        sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
    }


}
