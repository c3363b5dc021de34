/*
 * Applies observed values to the photo preview screen, with the update chosen by the action code
 * fixed at construction. Codes 0 to 2 submit a new photo list to the fragment's adapter through a
 * SubmitCallback and then select a photo in the view model. Code 3 shows a chosen PhotoModel and
 * casts it when a cast route is live. Any other code treats the value as the selected position,
 * scrolls the list to it and sets the previous and next buttons. Every branch works on the
 * fragment's shared adapter, binding and photoViewModel.
 */
package app.photo.ui

import adapter.SubmitCallback

import android.graphics.drawable.Drawable

import com.google.android.gms.cast.framework.CastContext

import com.bridaren.casttotv.model.PhotoModel
import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment
import com.bumptech.glide.Glide

import views.setInactive

import androidx.mediarouter.media.MediaRouter

// Observer callbacks of the photo preview screen; the action selects which update is applied
class PhotoPreviewUpdater(val fragment: PhotoPreviewFragment, val action:Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(action){
            0-> {
                val photos=p1 as List<PhotoModel>?
                fragment.adapter?.apply {
                    val items=photos!!
                    val position=fragment.spanCount
                    // Codes 0 and 2 differ only in the PreviewArgumentProvider code given to the
                    // callback. Both pass spanCount as the position and select that same index
                    // afterwards.
                    val commitCallback=SubmitCallback(this, items, position, PreviewArgumentProvider(fragment,0), 0)
                    submitList(items, commitCallback)
                }
                // The selection runs even when the adapter is null, so the view model index
                // changes whether or not the list was submitted.
                fragment.photoViewModel.selectPhoto(fragment.spanCount)
            }

            1-> {
                val photos=p1 as List<PhotoModel>?
                fragment.adapter?.apply {
                    val items=photos!!
                    // Code 1 passes position 0 and no follow-up provider, then selects the first
                    // photo.
                    val commitCallback=SubmitCallback(this, items, 0, null, 0)
                    submitList(items, commitCallback)
                }
                fragment.photoViewModel.selectPhoto(0)
            }
            2 ->{
                val photos=p1 as List<PhotoModel>?
                fragment.adapter?.apply {
                    val items=photos!!
                    val position=fragment.spanCount
                    val commitCallback=SubmitCallback(this, items, position, PreviewArgumentProvider(fragment,1), 0)
                    submitList(items, commitCallback)
                }
                fragment.photoViewModel.selectPhoto(fragment.spanCount)
            }

            3 ->{
                val photoFile:PhotoModel=p1 as PhotoModel
                val binding=fragment.binding
                binding.tvFileTitle.text=photoFile.name
                val url=photoFile.path
                fragment.context?.let {
                    // Glide loads the photo's path into the preview image, centre-cropped, only
                    // while the fragment has a context.
                    Glide.with(it).`as`(Drawable::class.java).load(url).centerCrop().into(binding.imgPreview)
                }
                fragment.adapter?.updateSelectedPath(url)
                fragment.context?.let {
                    val sessionManager = CastContext.getSharedInstance(it).getSessionManager()
                    val castSession = sessionManager.getCurrentSession()
                    val router = MediaRouter.getInstance(it)
                    val selectedRoute = router.getSelectedRoute()
                    // Casting needs a connected session and a selected, enabled, non-default route;
                    // otherwise the photo is only shown locally.
                    if (castSession != null && castSession.isConnected() && !selectedRoute.isDefault() && selectedRoute.isEnabled()) {
                        fragment.castPhoto(photoFile,it)
                    }
                }
            }

            else ->{
                val position=p1 as Int
                val binding=fragment.binding
                // The scroll is posted to rvPhotos, so it runs later from the view's message queue
                // rather than inside this observer call.
                binding.rvPhotos.post(PreviewRunnable(position,0,fragment))
                fragment.photoViewModel.photoList.getValue()?.let {
                    val size=it.size
                    // For example, with 5 photos, position 0 makes only Prev inactive and position
                    // 4 makes only Next inactive. With 1 photo both are inactive. If the list is
                    // null, neither button is touched.
                    binding.btnPrev.setInactive(position == 0)
                    binding.btnNext.setInactive(position == size-1)
                }

            }
        }
    }
}
