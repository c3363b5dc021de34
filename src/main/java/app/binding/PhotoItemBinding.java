package app.binding;

import android.view.View;

/**
 * Photo row binding: kind 0 for the plain grid item, 1 for the selectable item; both hold the row
 * root and its image view.
 */
public final class PhotoItemBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final int kind;
    public final View imgPhoto;

    /**
     * kind is stored as given and is not checked, so values other than 0 and 1 are kept too.
     */
    public PhotoItemBinding(View root, int kind, View imgPhoto) {
        this.rootView = root;
        this.kind = kind;
        this.imgPhoto = imgPhoto;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
