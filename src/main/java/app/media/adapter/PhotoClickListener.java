/*
 * Forwards a photo click to the adapter's photo-select listener. In mode 0 the photo's path is
 * first stored as the adapter's selected path; any other mode only notifies the listener.
 */
package app.media.adapter;

import android.view.View;

import app.photo.ui.PhotoPreviewListener;

import com.bridaren.casttotv.model.PhotoModel;

public final class PhotoClickListener implements View.OnClickListener {
    public final int mode;

    public final PhotoListAdapter presenter;

    public final PhotoModel photo;

    public PhotoClickListener(PhotoListAdapter presenter, PhotoModel photo, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String path = photo.path;
                // Stored before the listener runs, so the listener already sees this photo as the
                // selected one.
                presenter.updateSelectedPath(path);
                ((PhotoPreviewListener) presenter.getPhotoSelect()).onPhotoSelected(photo);
                break;
            default:
                ((PhotoPreviewListener) presenter.getPhotoSelect()).onPhotoSelected(photo);
                break;
        }
    }
}
