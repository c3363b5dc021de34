/*
 * Runs TV discovery and lets the user pick a device to connect to. On the first resume it either
 * starts a scan or, when the navigation argument flags a load failure, shows the failure panel;
 * the scan and refresh buttons and a manual IP dialog start further attempts. Results from
 * devicesLiveData go to DiscoveryResultHandler, and a tapped device is connected through
 * RemoteActivity.connectTv, after which discovery is stopped. The scan button, the IP entry and a
 * device tap check connectivity first, with a no-network dialog whose retry repeats the same call.
 */
package com.bridaren.casttotv.presentation.ui.discovery

import app.media.adapter.DeviceAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.text.InputType
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.utility.remoteservice.constant.ConnectStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.DiscoveryBinding
import discovery.DiscoveryFragmentArgs
import app.discovery.DiscoveryViewModel
import app.discovery.DiscoveryResultHandler
import androidx.lifecycle.asFlow
import app.util4.hide
import app.util4.show
import app.dialogs.InputTypeEdittext
import kotlinx.coroutines.launch
import app.common.DialogUtils
import util.collectFlow
import java.util.ArrayList

@AndroidEntryPoint
class DiscoveryFragment : injection.HiltEntryPointFragment<DiscoveryBinding>(R.layout.discovery) {
    val viewModel: DiscoveryViewModel by viewModels()
    var shouldAutoScan = true
    private lateinit var deviceAdapter: DeviceAdapter
    /**
     * Set by the first onResume of this instance; later resumes then skip the scan or the failure
     * panel setup.
     */
    private var scanStarted: Boolean = false
    private val args: DiscoveryFragmentArgs by navArgs()

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        (myActivity as RemoteActivity).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                myActivity.finish()
            }
        })
        playScaleAnimation()
        deviceAdapter = DeviceAdapter(requireActivity()) { entity, position -> onDeviceClick(entity, position) }
        binding.recyclerView.adapter = deviceAdapter
        binding.viewModel = viewModel
        binding.scanButton.setOnClickListener { checkWifiConnection() }
        binding.imgRemote.setOnClickListener { findNavController().popBackStack() }
        binding.helpButton.setOnClickListener { }
        binding.ipButton.setOnClickListener { showIpInputDialog() }
        // Unlike the scan button, refresh scans without checking the network and leaves the
        // failure panel as it is.
        binding.refreshButton.setOnClickListener { viewModel.scanDevices() }
    }

    override fun observeData() {
        collectFlow(viewModel.devicesLiveData.asFlow()) {
            DiscoveryResultHandler(1, this).invoke(it)
        }
    }

    fun onDeviceClick(entity: TvEntity, position: Int) {
        if (networkConnectivity.isConnected()) {
            // Tapping the device that is already connected, with status open and address equal to
            // RemoteActivity.dialogDescription, offers to disconnect instead of connecting again;
            // the row at position is redrawn in the dialog's callback.
            if ((myActivity as RemoteActivity).remoteTvController
                    .getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN
                && entity.address == RemoteActivity.dialogDescription
            ) {
                (myActivity as RemoteActivity).showDisconnectDialog {
                    deviceAdapter.notifyItemChanged(position)
                }
            }else{
                // The second argument is true when getDeviceById finds this entity's id; the
                // launch uses lifecycleScope's default dispatcher.
                lifecycleScope.launch { (myActivity as RemoteActivity).connectTv(entity, viewModel.getDeviceById(entity.id) != null) }
            }
            // Runs in both connected branches right after the dialog is shown or the connect is
            // launched, without waiting for either.
            viewModel.devicesDiscoveryService.stop()
        }else{
            // The second action is empty, so declining only leaves the dialog without doing
            // anything else.
            DialogUtils.showNoNetworkDialog(myActivity, { onDeviceClick(entity, position) }, {})
        }
    }

    /**
     * Runs on every resume, so the scanStarted flag limits the automatic scan, or the load-failure
     * state, to the first resume of the fragment instance.
     */
    override fun onResume() {
        super.onResume()
        // The navigation argument decides whether the load-failure state is shown; a later resume
        // leaves it as a scan from the panel has set it
        if(args.isLoadFail){
            if(scanStarted) return
            scanStarted = true
            binding.imgRemote.show()
            binding.clLoadDeviceFail.show()
        }else{
            // In this branch the panel is hidden on every resume; only the scan is limited to the
            // first one.
            binding.imgRemote.hide()
            binding.clLoadDeviceFail.hide()
            if(scanStarted) return
            scanStarted = true
            viewModel.scanDevices()
        }
    }

    fun checkWifiConnection() {
        val cm = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        // Both a non-null active network and isConnected are required, so a network that is still
        // connecting counts as offline.
        if (activeNetwork != null && activeNetwork.isConnected) {
            binding.run {
                imgRemote.hide()
                clLoadDeviceFail.hide()
            }
            viewModel.scanDevices()
        }else{
            DialogUtils.showNoNetworkDialog(myActivity, { checkWifiConnection() }, {})
        }
    }
    fun showIpInputDialog() {
        val cm = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            val title = getString(R.string.enter_ip_address)
            // The dialog receives a DiscoveryResultHandler, the same handler type that observeData
            // uses, here with a different first argument.
            DialogUtils.showInputDialog(
                requireActivity(),
                title,
                title,
                null,
                getString(R.string.enter_ip_connect),
                {},
                DiscoveryResultHandler(0, this),
                InputTypeEdittext(15, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, "0123456789.")
            )
        }else{
            DialogUtils.showNoNetworkDialog(myActivity, { showIpInputDialog() }, {})
        }
    }

    fun playScaleAnimation() {
        val duration = 2000L
        val set = AnimatorSet().apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }
        val animatorSet = ArrayList<Animator>()
        // Both axes grow from 0 past 1.2 and settle at 1 over the 2000 ms set on the AnimatorSet,
        // which applies its duration and interpolator to each child.
        val scaleX = ObjectAnimator.ofFloat(binding.scanAnimation, "ScaleX", 0f, 1.2f, 1f)
        animatorSet.add(scaleX)
        val scaleY = ObjectAnimator.ofFloat(binding.scanAnimation, "ScaleY", 0f, 1.2f, 1f)
        animatorSet.add(scaleY)
        set.playTogether(animatorSet)
        // The view is made visible before start so the animation plays on screen from scale 0.
        binding.scanAnimation.visibility = View.VISIBLE
        set.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = requireActivity() as RemoteActivity
    }
}
