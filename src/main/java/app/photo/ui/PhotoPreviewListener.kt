package app.photo.ui

import com.bridaren.casttotv.model.PhotoModel

/**
 * Told which photo was tapped in a photo list (PhotoListAdapter's rows).
 */
interface PhotoPreviewListener {
    /**
     * Receives the tapped row's model, which holds its display name and content URI.
     */
    fun onPhotoSelected(photo: PhotoModel)
}
