/*
 * Lists the TV devices loaded by ToggleViewModel in a recycler and switches between the list and
 * an empty state. initViews binds the view model, builds the adapter when the host is a
 * RemoteActivity, attaches it and starts the load. observeData then reacts to both the device list
 * and the loading flag, and both paths end in updateEmptyState, which reads the shared devices
 * field.
 */
package com.bridaren.casttotv.presentation.ui.connecteddeviceinfo

import app.media.adapter.DeviceListAdapter
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerBaseBinding
import app.connecteddevice.ToggleViewModel
import app.connecteddevice.loadDevices
import app.connecteddevice.DeviceInfoObserver
import app.di.ModuleDefinitions
import androidx.lifecycle.asFlow
import app.util4.hide
import app.util4.show
import util.collectFlow
import java.util.ArrayList

@AndroidEntryPoint
class ConnectedDeviceInfoFragment : injection.HiltEntryPointFragment<RecyclerBaseBinding>(R.layout.recycler_base) {
    val viewModel: ToggleViewModel by viewModels()
    lateinit var adapter: DeviceListAdapter
    /**
     * Starts empty. The loading collector reads this field rather than a flow value, so the empty
     * state follows whatever list was last stored here.
     */
    var devices = ArrayList<TvEntity>()

    // Null when the host is not a RemoteActivity or the fragment is not attached
    private val remoteActivity: RemoteActivity?
        get() = try {
            requireActivity() as RemoteActivity
        } catch (e: Exception) {
            null
        }

    override fun initViews() {
        binding.viewModel = viewModel
        // remoteActivity casts the host again on each read, so this check and the !! below are
        // separate evaluations.
        if (remoteActivity != null) {
            adapter = DeviceListAdapter(
                remoteActivity!!,
                RemoteActivity.dialogDescription,
                this,
                ModuleDefinitions(3)::invoke
            )
        }
        binding.recyclerView.adapter = adapter
        viewModel.loadDevices()
    }

    override fun observeData() {
        collectFlow(viewModel.devices3.asFlow()) {
            // Keeps the loaded list, hands it to the adapter and re-evaluates the empty state.
            DeviceInfoObserver(this, 0).invoke(it)
        }
        collectFlow(viewModel.loading.asFlow()) {
            updateEmptyState(devices)
        }
    }

    /**
     * An empty list hides the recycler and shows the root view; one or more items do the reverse.
     */
    fun updateEmptyState(tvEntities: ArrayList<TvEntity>) {
        if (tvEntities.isEmpty()) {
            binding.recyclerView.hide()
            binding.root.show()
        } else {
            binding.recyclerView.show()
            binding.root.hide()
        }
    }
}
