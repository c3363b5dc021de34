/*
 * Holds a device-list row's binding and its owning adapter, which click listeners read back.
 */
package app.media.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevicesInfoBinding

class DeviceListViewHolder(
    val adapter: DeviceListAdapter,
    val binding: ItemDevicesInfoBinding
) : RecyclerView.ViewHolder(binding.root)
