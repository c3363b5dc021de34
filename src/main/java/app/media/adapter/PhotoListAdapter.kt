/*
 * Shows a PhotoModel list in one of two row styles picked by the viewType field. Plain tiles show
 * only the image, and selectable tiles are highlighted when their path equals selectedPath.
 * ListAdapter diffing supplies the rows, and updateSelectedPath moves the highlight by rebinding
 * only the old and new rows. Both styles load the image with Glide and attach a PhotoClickListener
 * that differs only in its third argument.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PhotoItemBinding
import app.photo.ui.PhotoPreviewListener
import app.ui.BaseBindingFragment
import com.bridaren.casttotv.model.PhotoModel
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class PhotoListAdapter(
    val context: Context,
    photoSelect: PhotoPreviewListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * The listener passed in must also be a BaseBindingFragment, or construction fails with
     * ClassCastException.
     */
    val photoSelect: BaseBindingFragment<*> = photoSelect as BaseBindingFragment<*>
    /**
     * Path of the highlighted photo, or null when none is chosen; bind compares it with each
     * PhotoModel.path.
     */
    var selectedPath: String? = null
    /**
     * Applies to every row, because getItemViewType ignores position. 0 means plain tiles, 1 means
     * selectable tiles, and any other value makes onCreateViewHolder throw.
     */
    var viewType = 0

    fun updateSelectedPath(newPath: String) {
        // Both indexes are looked up before the early return, and each is -1 when no row holds
        // that path.
        val oldIndex = currentList.indexOfFirst { (it as PhotoModel).path == selectedPath }
        val newIndex = currentList.indexOfFirst { (it as PhotoModel).path == newPath }

        // Choosing the path that is already selected changes nothing and triggers no rebinds.
        if (selectedPath == newPath) return
        selectedPath = newPath

        // Rebinding both rows moves the highlight; for example, old "a.jpg" at index 2 and new
        // "b.jpg" at index 5 rebind rows 2 and 5 only.
        if (oldIndex != -1) notifyItemChanged(oldIndex)
        if (newIndex != -1) notifyItemChanged(newIndex)
    }

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is cast to PhotoModel, so the list must hold only PhotoModel entries.
        val model = getItem(position) as PhotoModel

        when (holder) {
            is PhotoViewHolder -> {
                val adapter = holder.adapter
                val ctx = adapter.context
                val binding = holder.binding

                Glide.with(ctx)
                    .`as`(Drawable::class.java)
                    .load(model.path)
                    .centerCrop()
                    .into(binding.imgPhoto as AppCompatImageView)

                val clickListener = PhotoClickListener(adapter, model, 1)
                (binding.rootView as ConstraintLayout).setOnClickListener(clickListener)
            }

            is PhotoSelectViewHolder -> {
                val adapter = holder.adapter
                val ctx = adapter.context
                val binding = holder.binding

                Glide.with(ctx)
                    .`as`(Drawable::class.java)
                    .load(model.path)
                    .centerCrop()
                    .into(binding.imgPhoto as ShapeableImageView)

                // The root's selected state is recomputed on every bind, so a recycled row does
                // not keep an earlier highlight.
                val isSelected = model.path == adapter.selectedPath
                val root = binding.rootView as RelativeLayout
                root.isSelected = isSelected

                val clickListener = PhotoClickListener(adapter, model, 0)
                root.setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_photo, parent, false)
                // A missing img_photo child throws NullPointerException with that id's resource
                // name in the message.
                val imgPhoto = ViewBindings.findChildViewById<View>(view, R.id.img_photo) as AppCompatImageView?
                if (imgPhoto == null) {
                    val resourceName = view.resources.getResourceName(R.id.img_photo)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                PhotoViewHolder(this, PhotoItemBinding(view as ConstraintLayout, 0, imgPhoto))
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_photo_selectable, parent, false)
                val imgPhoto = ViewBindings.findChildViewById<View>(view, R.id.img_photo) as ShapeableImageView?
                if (imgPhoto == null) {
                    val resourceName = view.resources.getResourceName(R.id.img_photo)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                PhotoSelectViewHolder(this, PhotoItemBinding(view as RelativeLayout, 1, imgPhoto))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
