/*
 * Shows discovered devices in a list and offers a manual connect prompt. initViews pads the root
 * for the system bars, builds deviceAdapter with its select callback and binds the close and menu
 * buttons. observeData then fills that adapter from the fragment's own DiscoveryViewModel, so it
 * depends on initViews having run first. The menu button runs checkNetworkAndPrompt, which shows
 * either a no-network dialog or a numeric input dialog.
 */
package com.bridaren.casttotv.presentation.ui.discovery

import app.media.adapter.DeviceAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.InputType
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DiscoverySuccessFragmentBinding
import app.dialogs.InputTypeEdittext
import app.discovery.DiscoveryViewModel
import app.discovery.DeviceSelectHandler
import app.common.DialogUtils

@AndroidEntryPoint
class DiscoverySuccessFragment : injection.HiltEntryPointFragment<DiscoverySuccessFragmentBinding>(R.layout.discovery_success_fragment) {

    /**
     * viewModels() scopes this instance to the fragment, so it is a different object from the host
     * activity's viewModel observed in initViews.
     */
    val viewModel: DiscoveryViewModel by viewModels()

    lateinit var deviceAdapter: DeviceAdapter

    override fun initViews() {
        // Pads the root by the status and navigation bar sizes and returns the insets unconsumed,
        // so child views can still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        (myActivity as RemoteActivity).viewModel.devicesLiveData.observe(this) {
        }
        // Selecting a device connects to it, or disconnects it when it is the open connection.
        deviceAdapter = DeviceAdapter(requireActivity()) { device, position ->
            DeviceSelectHandler(1, this).invoke(device, position)
        }
        binding.itemList.adapter = deviceAdapter

        binding.closeIcon.setOnClickListener {
            // Finishing the host activity also closes every other fragment it holds, not just this
            // one.
            requireActivity().finish()
        }

        binding.menuIcon.setOnClickListener {
            checkNetworkAndPrompt()
        }
        binding.subtitleView.setOnClickListener {
        }
        binding.detailView.setOnClickListener {
        }
        binding.titleView.setOnClickListener {
        }
    }

    override fun observeData() {
        // Copies devices2 into a new ArrayList so the adapter holds its own list; reading
        // deviceAdapter here throws if initViews has not assigned it yet.
        deviceAdapter.items = ArrayList(viewModel.devices2)

        deviceAdapter.items.filter {
            it.brand.lowercase().contains("Samsung".lowercase()) || it.deviceName.lowercase()
                .contains("sony".lowercase())
        }
    }

    fun checkNetworkAndPrompt() {
        val connectivityManager =
            myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo, meaning no active network, also yields false and leads to the
        // no-network dialog.
        val isNetworkAvailable = activeNetworkInfo?.isConnected == true
        if (isNetworkAvailable == false) {
            DialogUtils.showNoNetworkDialog(
                myActivity,
                { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) },
                { }
            )
        } else {
            val title = getString(R.string.miracast)
            DialogUtils.showInputDialog(
                activity = requireActivity(),
                title = title,
                description = title,
                imageId = null,
                positiveButton = getString(R.string.connect),
                hintValue = InputTypeEdittext(
                    length = 15,
                    type = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    digits = "0123456789."
                ),
                listener = {
                },
                callback = {
                },
            )
        }
    }
}
