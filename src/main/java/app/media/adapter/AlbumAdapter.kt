/*
 * Shows album rows in a RecyclerView. onCreateViewHolder inflates the album row, checks its child
 * views and wraps them in an ItemAlbumBinding held by an AlbumViewHolder. onBindViewHolder then
 * fills that binding from the AlbumModel at the position. albumType picks the count label and the
 * thumbnail source, and Glide loads the thumbnail into the row. Each bound row gets a ClickHandler
 * of type 0 carrying this adapter and the album, so a tap reaches albumSelect. ItemDiffCallback(0)
 * treats two albums as the same row when their names match.
 */
package app.media.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.ListItemType
import app.photolist.PhotoListFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.viewbinding.ViewBindings
import app.binding.ItemAlbumBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * Every submitted item must be an AlbumModel, since binding and diffing both cast to it;
 * albumSelect is read only by ClickHandler.
 */
class AlbumAdapter(
    val context: Context,
    val albumSelect: PhotoListFragment,
    val albumType: ListItemType,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    /**
     * missingId moves to the next ID just before that view is checked, so the exception names the
     * first absent child. For example, if the thumbnail and icon exist but txt_name does not, the
     * message names txt_name. The inflated root must be a RelativeLayout for the binding cast to
     * succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
        // Look up the row's child views; a missing one is reported by its resource name
        var missingId = R.id.img_album_thumbnail
        val albumThumbnail = ViewBindings.findChildViewById<View>(view, R.id.img_album_thumbnail) as ShapeableImageView?
        if (albumThumbnail != null) {
            missingId = R.id.img_album_icon
            // This view must exist but is not passed to ItemAlbumBinding.
            if (ViewBindings.findChildViewById<View>(view, R.id.img_album_icon) as AppCompatImageView? != null) {
                missingId = R.id.txt_name
                val albumName = ViewBindings.findChildViewById<View>(view, R.id.txt_name) as AppCompatTextView?
                if (albumName != null) {
                    missingId = R.id.txt_number
                    val albumQuantity = ViewBindings.findChildViewById<View>(view, R.id.txt_number) as AppCompatTextView?
                    if (albumQuantity != null) {
                        val rc = ItemAlbumBinding(view as RelativeLayout, albumThumbnail, albumName, albumQuantity)
                        return AlbumViewHolder(this, rc)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fresh and recycled holders are bound the same way, so every view is set again: name, count
     * label, thumbnail, and a new click listener carrying this position's album in place of the
     * row's earlier one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val albumHolder = holder as AlbumViewHolder
        val albumModel = getItem(position) as AlbumModel
        val albumBinding = albumHolder.binding
        (albumBinding.txtName as AppCompatTextView).isSelected = true
        (albumBinding.txtName as AppCompatTextView).text = albumModel.name

        val adapter = albumHolder.adapter
        val firstPhotoPath = albumModel.firstPhotoPath
        val quantity = albumModel.quantity
        val albumThumbnail = albumBinding.imgAlbumThumbnail as ShapeableImageView
        val albumQuantityText = albumBinding.txtNumber as AppCompatTextView

        // Each count label is the quantity, a space, then the type's string resource; a photo
        // album with quantity 12 shows 12, a space, and the albums_photo text.
        when (adapter.albumType) {
            ListItemType.PHOTO -> {
                albumQuantityText.text = buildString {
                    append(quantity)
                    append(' ')
                    append(adapter.context.getString(R.string.albums_photo))
                }
                // Without a firstPhotoPath no load starts, and the view's earlier load and
                // picture are cleared, so a recycled row shows no other album's thumbnail.
                if (firstPhotoPath != null) {
                    (Glide.with(adapter.context).`as`(Drawable::class.java).load(firstPhotoPath).centerCrop() as RequestBuilder<*>).into(albumThumbnail)
                } else {
                    Glide.with(adapter.context).clear(albumThumbnail)
                }
            }

            // Video albums use the same firstPhotoPath field and the same load-or-clear rule as
            // photos.
            ListItemType.VIDEO -> {
                albumQuantityText.text = buildString {
                    append(quantity)
                    append(' ')
                    append(adapter.context.getString(R.string.albums_video))
                }
                if (firstPhotoPath != null) {
                    (Glide.with(adapter.context).`as`(Drawable::class.java).load(firstPhotoPath).centerCrop() as RequestBuilder<*>).into(albumThumbnail)
                } else {
                    Glide.with(adapter.context).clear(albumThumbnail)
                }
            }

            ListItemType.AUDIO -> {
                albumQuantityText.text = buildString {
                    append(quantity)
                    append(' ')
                    append(adapter.context.getString(R.string.albums_audio))
                }
                // Audio albums always show the same drawable as thumbnail
                (Glide.with(adapter.context).`as`(Drawable::class.java)
                    .load(R.drawable.img_album_audio).centerCrop() as RequestBuilder<*>).into(albumThumbnail)
            }
        }

        (albumBinding.rootView as RelativeLayout).setOnClickListener(ClickHandler(adapter, 0, albumModel))
    }
}
