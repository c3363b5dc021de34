/*
 * Holds a plain photo tile's binding and adapter; the constructor casts the binding's root view to
 * ConstraintLayout, so any other root type throws.
 */
package app.media.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding

class PhotoViewHolder(
    val adapter: PhotoListAdapter,
    val binding: PhotoItemBinding
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
