/*
 * Pairs an album row's binding with the AlbumAdapter that binds it, for onBindViewHolder to read.
 */
package app.media.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAlbumBinding

class AlbumViewHolder(val adapter: AlbumAdapter, val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout)
