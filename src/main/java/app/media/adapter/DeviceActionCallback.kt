/*
 * Performs device actions in one of two modes, chosen by the constructor that runs. Menu mode is
 * built with a DeviceListAdapter for each popup click, and it either opens a rename input dialog
 * or deletes the device. Rename mode is built with the ConnectedDeviceInfoFragment, and it applies
 * the name typed into that dialog. Both modes launch a persistence action in the view model's
 * scope. They then edit fragment.devices and the fragment adapter's items at the same position, so
 * those two lists must stay index-aligned.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import androidx.lifecycle.viewModelScope
import app.connecteddevice.DeleteTvEntity
import app.connecteddevice.DeviceRenameAction
import app.common.DialogUtils
import app.dialogs.InputTypeEdittext
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.connecteddeviceinfo.ConnectedDeviceInfoFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import kotlinx.coroutines.launch

/**
 * Handles the device popup menu actions (mode 0) and the result of the rename dialog (mode 1).
 */
class DeviceActionCallback : (Any?) -> Unit {
    /**
     * 0 for menu actions and 1 for a rename result. invoke reads it to pick a branch and to decide
     * how to cast target.
     */
    val mode: Int
    /**
     * Holds a DeviceListAdapter in mode 0 and a ConnectedDeviceInfoFragment in mode 1.
     */
    val target: Any
    val tvEntity: TvEntity
    val position: Int

    constructor(position: Int, adapter: DeviceListAdapter, tvEntity: TvEntity) {
        mode = 0
        target = adapter
        this.tvEntity = tvEntity
        this.position = position
    }

    constructor(tvEntity: TvEntity, fragment: ConnectedDeviceInfoFragment, position: Int) {
        mode = 1
        this.tvEntity = tvEntity
        target = fragment
        this.position = position
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val adapter = target as DeviceListAdapter
                // In mode 0 the value is the clicked menu entry's view id, and any id other than
                // txt_rename leads to deletion.
                val itemId = value as Int
                if (itemId == R.id.txt_rename) {
                    // Rename: input dialog prefilled with the current name
                    val fragment = adapter.onClickMoreItemListener
                    val activity = fragment.requireActivity()
                    val titleText = fragment.getString(R.string.rename_device)
                    val messageText = fragment.getString(R.string.rename_device)
                    // The dialog calls this rename-mode callback with the entered text, passing on
                    // the same entity and position, and the else branch below handles it.
                    val confirmationCallback = DeviceActionCallback(tvEntity, fragment, position)
                    DialogUtils.showInputDialog(
                        activity,
                        titleText,
                        messageText,
                        tvEntity.deviceName,
                        null,
                        null,
                        confirmationCallback,
                        InputTypeEdittext(50, null, "")
                    )
                } else {
                    // Remove the device
                    val fragment = adapter.onClickMoreItemListener
                    val viewModel = fragment.viewModel
                    // The delete runs inside the coroutine, but the list removals below happen at
                    // once without waiting for it.
                    viewModel.viewModelScope.launch { DeleteTvEntity(viewModel, tvEntity).invoke() }
                    // Removing at one index from both lists keeps them aligned, and
                    // updateEmptyState sees the list after the removal.
                    fragment.devices.removeAt(position)
                    fragment.updateEmptyState(fragment.devices)
                    val deviceAdapter = fragment.adapter
                    deviceAdapter.items.removeAt(position)
                    deviceAdapter.notifyItemRemoved(position)
                }
            }

            else -> {
                // Result of the rename dialog
                val newName = (value as String).trim()
                // The input is trimmed first, so "  Hall TV " becomes "Hall TV", and input of only
                // whitespace leaves the device unchanged.
                if (newName.isNotEmpty()) {
                    // Both name fields get the same value, so a row shows the new name whichever
                    // field it prefers.
                    tvEntity.displayName = newName
                    tvEntity.deviceName = newName
                    val fragment = target as ConnectedDeviceInfoFragment
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { DeviceRenameAction(viewModel, tvEntity).invoke() }
                    // The same entity object is written back at the same index in both lists, and
                    // then only that row is rebound.
                    fragment.devices[position] = tvEntity
                    val deviceAdapter = fragment.adapter
                    deviceAdapter.items[position] = tvEntity
                    deviceAdapter.notifyItemChanged(position)
                    // Keeps RemoteActivity.deviceName in step when the renamed device is
                    // the connected one.
                    if (tvEntity.address == RemoteActivity.dialogDescription) {
                        RemoteActivity.deviceName = tvEntity.deviceName
                    }
                }
            }
        }
    }
}
