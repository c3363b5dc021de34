package com.bridaren.casttotv.presentation.ui.audio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridaren.casttotv.R

/**
 * Safe Args directions of the audio preview screen (generated code, written by hand).
 */
class AudioPreviewFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments; navigate throws if this action id is not reachable from
         * the current destination.
         */
        fun actionAudioPreviewFragmentToSearchDeviceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_audioPreviewFragment_to_searchDeviceFragment)
    }
}
