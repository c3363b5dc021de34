/*
 * Holds a video row's binding and adapter; the constructor casts the binding's root view to
 * ConstraintLayout, so any other root type throws.
 */
package app.media.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding

class VideoViewHolder(
    val adapter: VideoListAdapter,
    val binding: ItemRowBinding
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
