/*
 * Hosts a scanning screen whose icon button checks connectivity before prompting for numeric
 * input. checkNetworkAndPrompt reads the active network from ConnectivityManager; with none
 * connected it shows a dialog that can open Wi-Fi settings, otherwise an input dialog titled with
 * the miracast string.
 */
package com.bridaren.casttotv.presentation.ui.discovery

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScanningDiscoveryFragmentBinding
import app.dialogs.InputTypeEdittext
import app.discovery.DiscoveryViewModel
import app.common.DialogUtils

@AndroidEntryPoint
class ScanningDiscoveryFragment : injection.HiltEntryPointFragment<ScanningDiscoveryFragmentBinding>(R.layout.scanning_discovery_fragment) {

    val viewModel: DiscoveryViewModel by viewModels()

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the fragment reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun initViews() {
        binding.firstView.setOnClickListener {
        }
        binding.secondView.setOnClickListener {
        }
        binding.iconView.setOnClickListener {
            checkNetworkAndPrompt()
        }
        binding.titleView.setOnClickListener {
        }
        binding.subtitleView.setOnClickListener {
        }
    }

    override fun observeData() {

    }

    fun checkNetworkAndPrompt() {
        val connectivityManager =
            myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Comparing isConnected with true turns a null activeNetworkInfo into false, so having no
        // active network counts as offline.
        val isNetworkAvailable = activeNetworkInfo?.isConnected == true
        if (isNetworkAvailable == false) {
            // The first lambda, when invoked, opens the system Wi-Fi settings screen; the second
            // does nothing.
            DialogUtils.showNoNetworkDialog(
                myActivity,
                { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) },
                { }
            )
        } else {
            val title = getString(R.string.miracast)
            // Input is limited to 15 characters drawn from the digits and the dot, with a numeric
            // keyboard that allows a decimal point.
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
