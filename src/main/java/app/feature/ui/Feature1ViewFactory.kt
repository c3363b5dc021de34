/*
 * Maps an integer type to one object of the first feature screen: 0 an ad controller for placement
 * FEATURE_1, 1 the binding's container, anything else the header shimmer.
 */
package app.feature.ui

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.bridaren.casttotv.presentation.ui.feature.Feature1Activity

class Feature1ViewFactory(
    private val activity: Feature1Activity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // Both view lambdas re-enter this factory, so the views are read only when the
            // controller calls them.
            0 -> AdLifecycleController(
                activity,
                AdPlacement.FEATURE_1,
                activity,
                { Feature1ViewFactory(activity, 1)() as FrameLayout },
                { Feature1ViewFactory(activity, 2)() as ShimmerFrameLayout }
            )
            1 -> activity.binding.container
            else -> activity.binding.header.firstShimmer
        }
    }
}
