/*
 * Drives the connecting screen for one TV taken from the arguments: it starts
 * RemoteActivity.connectTv on an IO coroutine and keeps that job in connectJob so it can be
 * cancelled. Two teardown paths share that job and the network receiver registered in initViews.
 * One is the receiver itself, when connectivity is lost; the other is releaseConnection, reached
 * from the icon, the back button or the no-network dialog. Tapping the title retries through
 * checkNetworkAndConnect, whose dialog can call it again.
 */
package com.bridaren.casttotv.presentation.ui.connectingTV

import kotlinx.coroutines.Dispatchers
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ConnectingBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.common.DialogUtils

@AndroidEntryPoint
class ConnectingTVFragment : injection.HiltEntryPointFragment<ConnectingBinding>(R.layout.connecting) {
    var connectJob: Job? = null
    private var selectedTv: TvEntity? = null
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val cm =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing active network makes the left side null, which is not equal to true, so it
            // counts as disconnected.
            val connected = cm.activeNetworkInfo?.isConnectedOrConnecting == true
            if (!connected) {
                connectJob?.cancel()
                connectJob = null
                (requireActivity() as RemoteActivity).disconnect()
                // The receiver unregisters itself here, so a later releaseConnection finds it
                // already unregistered and its try catches that.
                requireActivity().unregisterReceiver(this)
                NavHostFragment.findNavController(this@ConnectingTVFragment).popBackStack()
            }
        }
    }
    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // With no tvEntity argument, selectedTv stays null, so no connect is started and a title
        // tap does nothing.
        selectedTv = arguments?.getParcelable("tvEntity")

        val fromReconnect = arguments?.getBoolean("fromReconnect") ?: false
        Timber.d(selectedTv.toString())
        selectedTv?.let {
            // The job runs in lifecycleScope, so it is also cancelled when the fragment's
            // lifecycle is destroyed.
            connectJob = lifecycleScope.launch(Dispatchers.IO) {
                (myActivity as RemoteActivity).connectTv(it, fromReconnect)
            }
        }

        binding.iconView.setOnClickListener {
            releaseConnection()
        }

        binding.titleView.setOnClickListener {
            selectedTv?.checkNetworkAndConnect()
        }
        (myActivity as RemoteActivity).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                releaseConnection()
            }
        })
        try { ContextCompat.registerReceiver(myActivity, networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED) } catch (e: Exception) { e.printStackTrace() }
        // Case-insensitive match on brand or device name; a null tv or a null field counts as no
        // match.
        val isSamsung = selectedTv?.brand?.lowercase()?.contains("Samsung".lowercase()) == true
            || selectedTv?.deviceName?.lowercase()?.contains("Samsung".lowercase()) == true
    }

    override fun observeData() {

    }
    /**
     * Any failure reading the network state, including no active network, is treated as
     * disconnected. When connected, the connect starts again.
     */
    fun TvEntity.checkNetworkAndConnect() {
        var connected = false
        try {
            val cm = myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connected = cm.activeNetworkInfo!!.isConnectedOrConnecting
        } catch (e: Exception) {}

        if (!connected) {
            DialogUtils.showNoNetworkDialog(myActivity, { checkNetworkAndConnect() }, { releaseConnection() })
        } else {
            // Replaces connectJob so the receiver and releaseConnection cancel this newest
            // attempt; fromReconnect is read from the arguments as in initViews.
            connectJob = lifecycleScope.launch(Dispatchers.IO) {
                (myActivity as RemoteActivity).connectTv(this@checkNetworkAndConnect, arguments?.getBoolean("fromReconnect") ?: false)
            }
        }
    }
    /**
     * Cancels the pending connect before either disconnect runs. The unregister sits in a try
     * because the network receiver may already have removed itself.
     */
    fun releaseConnection() {
        connectJob?.cancel()
        (myActivity as RemoteActivity).disconnect()
        try { myActivity.unregisterReceiver(networkReceiver) } catch (e: Exception) { e.printStackTrace() }
        (myActivity as RemoteActivity).remoteTvController.disconnectTV()
        findNavController().popBackStack()
    }
}
