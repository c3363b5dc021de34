package app.media.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.Rc

/**
 * Keeps the adapter so binding can reach its context and albumType.
 */
class AlbumViewHolder(val adapter: AlbumAdapter, val binding: Rc) : RecyclerView.ViewHolder(binding.b_3 as RelativeLayout)
