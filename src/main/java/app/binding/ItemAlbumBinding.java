package app.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the album row (item_album): the row root, its thumbnail, the album name and the
 * item count.
 */
public final class ItemAlbumBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final ShapeableImageView imgAlbumThumbnail;
    public final AppCompatTextView txtName;
    public final AppCompatTextView txtNumber;

    /**
     * No inflate or bind here. Callers pass the views, and none are checked for null.
     */
    public ItemAlbumBinding(RelativeLayout rootView, ShapeableImageView imgAlbumThumbnail, AppCompatTextView txtName, AppCompatTextView txtNumber) {
        this.rootView = rootView;
        this.imgAlbumThumbnail = imgAlbumThumbnail;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers get the row without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
