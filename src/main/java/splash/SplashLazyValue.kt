/*
 * Supplies lazily built splash objects chosen by kind: 0 builds the native splash ad controller, 1
 * builds its lifecycle observer, 2 returns the binding's frame and any other value returns the
 * header shimmer. Kind 0 passes instances of kinds 2 and 3 as view suppliers, so those views are
 * read from the binding only when the controller calls them.
 */
package splash

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import app.binding.ActivitySplashBinding
import app.splash.SplashAdLifecycleObserver
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import kotlin.jvm.functions.Function0
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

class SplashLazyValue(val activity: SplashActivity, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> AdLifecycleController(
                activity,
                AdPlacement.NATIVE_SPLASH,
                activity,
                SplashLazyValue(activity, 2) as () -> FrameLayout,
                SplashLazyValue(activity, 3) as () -> ShimmerFrameLayout
            )
            1 -> SplashAdLifecycleObserver(activity, activity.adConfigLazy.value as AdLifecycleController)
            2 -> (activity.requireBinding() as ActivitySplashBinding).frame
            else -> (activity.requireBinding() as ActivitySplashBinding).header.firstShimmer
        }
    }
}
