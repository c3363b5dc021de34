/*
 * Holds a selectable photo row's binding and adapter; the binding's root view must be a
 * RelativeLayout, or the constructor's cast fails.
 */
package app.media.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding

class PhotoSelectViewHolder(
    val adapter: PhotoListAdapter,
    val binding: PhotoItemBinding
) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout)
