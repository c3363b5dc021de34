/*
 * Supplies values for the video preview fragment by type. 0 builds an AdHelper from MainActivity
 * and both remote configs, 1 and 2 return the cast call's result, 3 reads the album name argument,
 * and other values read POSITION, or 0 when no arguments are set.
 */
package app.video.listeners

import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import app.config.RemoteConfigManager
import ads.AdHelper

class VideoPreviewFragmentSupplier(
    val fragment: VideoPreviewFragment,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 ->
                AdHelper.create(fragment.activity as MainActivity, RemoteConfigManager.getInstance().primaryConfig(), fragment, RemoteConfigManager.getInstance().secondaryConfig())

            1 -> fragment.onCastClick()
            2-> fragment.onCastClick()
            3-> fragment.arguments?.getString("ALBUM_NAME")
            else -> fragment.arguments?.getInt("POSITION") ?: 0
        }
    }
}
