/*
 * Provides the audio preview screen's parameterless callbacks. Kind 0 builds an AdHelper, kinds 1
 * and 2 pop the navigation back stack, and the rest read the list type or start position from the
 * fragment's arguments.
 */
package app.cast.ui

import ads.AdHelper
import app.config.RemoteConfigManager
import androidx.navigation.fragment.findNavController
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment
import com.bridaren.casttotv.presentation.ui.home.MainActivity

/**
 * Zero-argument callback for the audio preview; the returned value depends on kind.
 */
class PreviewSupplier(val fragment: AudioPreviewFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.run{
            when (kind) {
                0 -> {
                    val adsModule = RemoteConfigManager.getInstance()
                    // Requires the fragment to be attached to a MainActivity; any other host
                    // throws ClassCastException.
                    AdHelper.create(
                        (activity as MainActivity),
                        adsModule.primaryConfig(),
                        this,
                        adsModule.secondaryConfig()
                    )
                }
                1 -> {
                    findNavController().popBackStack()
                }
                2 -> {
                    findNavController().popBackStack()
                }
                // Returns null when the fragment has no arguments or no LIST_TYPE.
                3 -> {
                    arguments?.getString("LIST_TYPE")
                }
                else -> {
                    // Missing arguments give 0, and so does a Bundle without a POSITION entry.
                    arguments?.getInt("POSITION") ?: 0
                }
            }
        }
    }

}
