/*
 * Invokable provider for the first language screen, chosen by mode. Mode 0 builds the
 * AdLifecycleController for the LANGUAGE_1 placement. It passes two more providers of this class.
 * They read the ad container and the footer shimmer from the activity binding only when invoked.
 */
package app.ui.language

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import com.bridaren.casttotv.presentation.ui.language.Language1Activity

class Language1Provider(val activity: Language1Activity, val mode: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            // The view providers are lambdas, not views, so the binding is not touched until the
            // controller asks.
            0 -> return AdLifecycleController(
                activity,
                AdPlacement.LANGUAGE_1,
                activity,
                Language1Provider(activity, 1) as () -> android.widget.FrameLayout,
                Language1Provider(activity, 2) as () -> com.facebook.shimmer.ShimmerFrameLayout
            )


            1 -> {
                val listBinding = activity.binding
                return listBinding.container
            }

            else -> {
                val listBinding = activity.binding
                return listBinding.footer.firstShimmer
            }
        }
    }
}
