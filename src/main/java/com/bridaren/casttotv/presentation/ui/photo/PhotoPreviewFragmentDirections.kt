/*
 * Builds the navigation actions that leave the photo preview. One goes to the device search with
 * no arguments. The other goes to the options sheet and carries the grid span count and a video
 * flag in a Bundle.
 */
package com.bridaren.casttotv.presentation.ui.photo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridaren.casttotv.R

/**
 * Safe Args directions of PhotoPreviewFragment (the generated class, written by hand).
 */
public class PhotoPreviewFragmentDirections private constructor() {
    /**
     * As a data class, two of these directions are equal when their spanCount and isVideo match.
     */
    private data class ActionPhotoPreviewFragmentToOptionsBottomSheet(
        public val spanCount: Int,
        public val isVideo: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_photoPreviewFragment_to_optionsBottomSheet

        public override fun getArguments(): Bundle {
            val result = Bundle()
            // Each call builds a fresh Bundle. For example, spanCount 3 and isVideo false give
            // spanCount=3 and isVideo=false under exactly these keys.
            result.putInt("spanCount", this.spanCount)
            result.putBoolean("isVideo", this.isVideo)
            return result
        }
    }

    public companion object {
        public fun actionPhotoPreviewFragmentToSearchDeviceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_photoPreviewFragment_to_searchDeviceFragment)

        public fun actionPhotoPreviewFragmentToOptionsBottomSheet(spanCount: Int, isVideo: Boolean): NavDirections =
            ActionPhotoPreviewFragmentToOptionsBottomSheet(spanCount, isVideo)
    }
}
