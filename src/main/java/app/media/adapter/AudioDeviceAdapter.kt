/*
 * Serves two lists from one class, chosen by constructor: given a PhotoListFragment it shows audio
 * files in mode 0, and given a RouteSelectedHandler it shows cast devices in mode 1. mode picks
 * both the row layout and the binding. A mode 0 list must therefore hold only AudioModel items,
 * and a mode 1 list only CastDeviceModel items. Each bound row gets a ClickHandler whose type, 1
 * for audio or 2 for devices, tells it how to cast listener back.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import app.binding.ItemCastDeviceBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.CastDeviceModel
import app.photolist.PhotoListFragment
import app.searchdevice.ui.RouteSelectedHandler
import app.binding.ItemRowBinding
import com.bridaren.casttotv.model.AudioModel
import androidx.viewbinding.ViewBindings

class AudioDeviceAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Audio rows are diffed by file path, and a tap reaches the fragment's notifyPhotoPosition.
     */
    constructor(audioSelect: PhotoListFragment) : super(ItemDiffCallback(1)) {
        this.mode = 0
        this.listener = audioSelect
    }

    /**
     * Device rows are diffed by IP address, and a tap passes the device to the handler.
     */
    constructor(onClickItemListener: RouteSelectedHandler) : super(ItemDiffCallback(2)) {
        this.mode = 1
        this.listener = onClickItemListener
    }

    val mode: Int
    /**
     * Typed Any because it holds either constructor's argument.
     */
    val listener: Any

    /**
     * Any mode other than 0 takes the device branch; each branch checks its children in order and
     * throws naming the first missing ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio, parent, false)
                // Look up the row's child views; a missing one is reported by its resource name
                var missingId = R.id.img_audio_icon
                if (ViewBindings.findChildViewById<View>(view, R.id.img_audio_icon) as AppCompatImageView? != null) {
                    missingId = R.id.txt_name
                    val audioName = ViewBindings.findChildViewById<View>(view, R.id.txt_name) as AppCompatTextView?
                    if (audioName != null) {
                        missingId = R.id.txt_size
                        val audioSize = ViewBindings.findChildViewById<View>(view, R.id.txt_size) as AppCompatTextView?
                        if (audioSize != null) {
                            // Only the name and size views go into the binding; the icon is
                            // checked for presence alone.
                            val itemRowBinding = ItemRowBinding(view as RelativeLayout, audioName, audioSize, 1)
                            return AudioViewHolder(this, itemRowBinding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cast_device, parent, false)
                // Device rows check the icon, then the address, then the name.
                var missingId = R.id.img_cast_device
                if (ViewBindings.findChildViewById<View>(view, R.id.img_cast_device) as AppCompatImageView? != null) {
                    missingId = R.id.txt_ip
                    val deviceAddress = ViewBindings.findChildViewById<View>(view, R.id.txt_ip) as AppCompatTextView?
                    if (deviceAddress != null) {
                        missingId = R.id.txt_name
                        val deviceName = ViewBindings.findChildViewById<View>(view, R.id.txt_name) as AppCompatTextView?
                        if (deviceName != null) {
                            val deviceBinding = ItemCastDeviceBinding(view as RelativeLayout, deviceAddress, deviceName)
                            return DeviceViewHolder(this, deviceBinding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val audioHolder = holder as AudioViewHolder
                val audioModel = getItem(position) as AudioModel
                val audioBinding = audioHolder.binding
                (audioBinding.nameView as AppCompatTextView).isSelected = true
                (audioBinding.nameView as AppCompatTextView).text = audioModel.name
                // Size shows in the largest unit that reaches 1, at two decimal places in the
                // default locale. For example, 1,572,864 bytes is 1536 KB and 1.5 MB, shown as
                // 1.50 MB; 2,048 bytes shows as 2.00 KB; 500 bytes stays 500 B.
                val fileSize = audioModel.size / 1024.0
                val megaBytes = fileSize / 1024.0
                val sizeText =
                    if (megaBytes >= 1.0) String.format("%.2f MB", megaBytes)
                    else if (fileSize >= 1.0) String.format("%.2f KB", fileSize)
                    else "${audioModel.size} B"
                (audioBinding.sizeView as AppCompatTextView).text = sizeText
                (audioBinding.root as RelativeLayout).setOnClickListener(ClickHandler(audioHolder.adapter, 1, audioModel))
            }

            else -> {
                val deviceHolder = holder as DeviceViewHolder
                val castDevice = getItem(position) as CastDeviceModel
                val deviceBinding = deviceHolder.binding
                (deviceBinding.txtName as AppCompatTextView).text = castDevice.name
                (deviceBinding.txtIp as AppCompatTextView).text = castDevice.ipAddress
                // itemView is the binding's root that the holder was built from, so the whole row
                // takes the tap.
                deviceHolder.itemView.setOnClickListener(ClickHandler(deviceHolder.adapter, 2, castDevice))
            }
        }
    }
}
