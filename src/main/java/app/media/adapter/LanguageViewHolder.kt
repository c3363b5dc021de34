/*
 * Holds an ItemDevicesBinding and its DeviceAdapter, rooted at the binding's root.
 */
package app.media.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevicesBinding

class LanguageViewHolder(val adapter: DeviceAdapter, val binding: ItemDevicesBinding) : RecyclerView.ViewHolder(binding.root)
