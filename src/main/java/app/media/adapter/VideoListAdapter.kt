/*
 * Shows VideoModel items as item_video rows, each with a Glide-loaded thumbnail from the video's
 * path and a duration label formatted by AppUpdateUtils. onCreateViewHolder builds the view
 * binding by hand. onBindViewHolder fills it and attaches a ClickHandler that carries the model.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemRowBinding
import app.photolist.PhotoListFragment
import app.update.util.AppUpdateUtils
import com.bridaren.casttotv.model.VideoModel
import com.bumptech.glide.Glide

class VideoListAdapter(
    val context: Context,
    val videoSelect: PhotoListFragment
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoHolder = holder as VideoViewHolder
        // Items are cast to VideoModel, so the submitted list must contain only VideoModel
        // entries.
        val model = getItem(position) as VideoModel

        val binding = videoHolder.binding
        (binding.txtDuration as AppCompatTextView).text =
            AppUpdateUtils.formatDuration(model.duration)

        val adapter = videoHolder.adapter
        val context = adapter.context

        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(model.path)
            .centerCrop()
            .into(binding.imgVideo as AppCompatImageView)

        val clickHandler = ClickHandler(adapter, 4, model)

        (binding.rootView as ConstraintLayout).setOnClickListener(clickHandler)
    }

    /**
     * There is a single row type, so viewType is never consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.img_video
        val imgVideo = ViewBindings.findChildViewById<View>(view, R.id.img_video) as AppCompatImageView?
        if (imgVideo != null) {
            // Once the image is found, the only lookup left to fail is the duration label, so the
            // reported id switches to it.
            missingId = R.id.txt_duration
            val txtDuration = ViewBindings.findChildViewById<View>(view, R.id.txt_duration) as AppCompatTextView?
            if (txtDuration != null) {
                val binding = ItemRowBinding(view as ConstraintLayout, imgVideo, txtDuration, 3)
                return VideoViewHolder(this, binding)
            }
        }
        // Reached when either child view is missing; with img_video present and txt_duration
        // absent, the message names txt_duration.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
