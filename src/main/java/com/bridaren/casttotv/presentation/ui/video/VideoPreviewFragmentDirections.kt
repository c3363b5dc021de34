package com.bridaren.casttotv.presentation.ui.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridaren.casttotv.R

/**
 * Safe Args directions of VideoPreviewFragment (the generated class, written by hand).
 */
public class VideoPreviewFragmentDirections private constructor() {
    public companion object {
        /**
         * The action carries no arguments; navigate throws if this action id is not reachable from
         * the current destination.
         */
        public fun actionVideoPreviewFragmentToSearchDeviceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoPreviewFragment_to_searchDeviceFragment)
    }
}
