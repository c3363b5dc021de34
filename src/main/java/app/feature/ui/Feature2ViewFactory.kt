/*
 * Picks, by integer type, one object of the second feature screen: 0 an ad controller for
 * placement FEATURE_2, 1 the binding's container, any other value the header shimmer.
 */
package app.feature.ui

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.bridaren.casttotv.presentation.ui.feature.Feature2Activity

class Feature2ViewFactory(
    private val activity: Feature2Activity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // Its lambdas build fresh type 1 and type 2 factories, so the view lookups wait until
            // the controller invokes them.
            0 -> AdLifecycleController(
                activity,
                AdPlacement.FEATURE_2,
                activity,
                { Feature2ViewFactory(activity, 1)() as FrameLayout },
                { Feature2ViewFactory(activity, 2)() as ShimmerFrameLayout }
            )
            1 -> activity.binding.container
            else -> activity.binding.header.firstShimmer
        }
    }
}
