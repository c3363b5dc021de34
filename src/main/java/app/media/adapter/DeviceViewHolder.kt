/*
 * Pairs a cast device row's binding with the AudioDeviceAdapter whose listener ClickHandler reads.
 */
package app.media.adapter

import app.binding.ItemCastDeviceBinding
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

class DeviceViewHolder(val adapter: AudioDeviceAdapter, val binding: ItemCastDeviceBinding) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout)
