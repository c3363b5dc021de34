/*
 * Returns a value or runs a deferred action for the photo preview screen, chosen by the action
 * code. Codes 0 and 1 post a scroll to spanCount, 2 and 3 call onCastClick, 4 and 5 read the
 * fragment arguments, and other codes build an AdHelper.
 */
package app.photo.ui

import ads.AdHelper

import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment

import app.config.RemoteConfigManager

// Deferred actions and argument lookups of the photo preview screen; the action selects the result
class PreviewArgumentProvider(val fragment: PhotoPreviewFragment, val action:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(action){
            0-> {
                fragment.binding.rvPhotos.post(PreviewRunnable(fragment.spanCount,0,fragment))
                // Unit is the result for the scroll codes because only the posting matters.
                Unit
            }
            1-> {
                fragment.binding.rvPhotos.post(PreviewRunnable(fragment.spanCount,0,fragment))
                Unit
            }

            2->fragment.onCastClick()

            3->fragment.onCastClick()

            4->fragment.arguments?.getString("ALBUM_NAME")

            // The 0 fallback applies only when the fragment has no arguments at all.
            5-> fragment.arguments?.getInt("POSITION") ?: 0

            else->{
                AdHelper.create((fragment.activity as MainActivity), RemoteConfigManager.getInstance().primaryConfig(),fragment, RemoteConfigManager.getInstance().secondaryConfig())
            }
        }
    }
}
