/*
 * Pairs an audio row's binding with the AudioDeviceAdapter that ClickHandler receives on a tap.
 */
package app.media.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding

class AudioViewHolder(val adapter: AudioDeviceAdapter, val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root as RelativeLayout)
