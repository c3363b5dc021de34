package app.media.adapter

import android.support.v4.media.session.p_2
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Built only for cast device rows, in the mode other than 0; it keeps the adapter for the click
 * handler.
 */
class DeviceViewHolder(val adapter: AudioDeviceAdapter, val binding: p_2) : RecyclerView.ViewHolder(binding.b as RelativeLayout)
