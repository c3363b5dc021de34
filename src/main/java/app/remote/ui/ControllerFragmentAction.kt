/*
 * A zero-argument function whose index picks what it produces for a ControllerNormalFragment.
 * Index 0 builds the native remote ad controller and passes instances 4 and 5 as deferred
 * providers of the ad container and its shimmer. Those views are read from the binding only when
 * the controller calls them. Indices 1 and 2 finish the activity, and 3 navigates.
 */
package app.remote.ui

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import android.widget.FrameLayout
import app.binding.LayoutRemoteNormalBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment

class ControllerFragmentAction(private val fragment: ControllerNormalFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> AdLifecycleController(
                fragment.remoteActivity,
                AdPlacement.NATIVE_REMOTE_TV,
                fragment,
                ControllerFragmentAction(fragment, 4) as () -> FrameLayout,
                ControllerFragmentAction(fragment, 5) as () -> ShimmerFrameLayout
            )
            // finish returns Unit, which satisfies the Any result type.
            1 -> fragment.remoteActivity.finish()
            2 -> fragment.remoteActivity.finish()
            3 -> {
                fragment.navigateIfConnected()
                Unit
            }
            // Assumes the fragment's binding is a LayoutRemoteNormalBinding; any other type throws
            // ClassCastException.
            4 -> (fragment.binding as LayoutRemoteNormalBinding).contentFrame
            else -> (fragment.binding as LayoutRemoteNormalBinding).headerBinding.firstShimmer
        }
    }
}
