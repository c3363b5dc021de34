package app.media.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBindingBase

/**
 * Keeps its DeviceAdapter next to the binding, whose root becomes itemView.
 */
class LanguageViewHolder(val adapter: DeviceAdapter, val binding: DetailBindingBase) : RecyclerView.ViewHolder(binding.root)
