/*
 * Builds one onboarding object per kind: 0 gives the ad lifecycle controller bound to the
 * activity's frame and shimmer, 1 the page list, 2 the pager adapter, 3 the frame view, and any
 * other value the shimmer view. The result is Any, so callers must cast it to the type their kind
 * yields.
 */
package onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import util.OnboardingPageFactory

class OnboardingSupplier(
    private val activity: OnboardingActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val host = activity
                AdLifecycleController(
                    host,
                    AdPlacement.ONBOARDING,
                    host,
                    { host.binding.frame },
                    { host.binding.header.firstShimmer },
                )
            }
            1 -> {
                val list =
                    mutableListOf<Fragment>(
                        OnboardingPageFactory.createWithPosition(0),
                        OnboardingPageFactory.createWithPosition(1),
                        OnboardingPageFactory.createWithPosition(2),
                        OnboardingPageFactory.createWithPosition(3),
                    )
                // Inserting at 3 before 2 puts the ads at indices 2 and 4: [p0,p1,p2,p3] becomes
                // [p0,p1,p2,N1,p3], then [p0,p1,N0,p2,N1,p3]; the reverse order would place them
                // side by side.
                if (activity.hasRequiredPermissions()) {
                    list.add(3, NativeAdFragment().apply { arguments = bundleOf("ARG_POSITION" to 1) })
                    list.add(2, NativeAdFragment().apply { arguments = bundleOf("ARG_POSITION" to 0) })
                }
                list
            }
            2 -> {
                // Reads activity.fragments, so that list must already be set when kind 2 is
                // invoked.
                val fragments = activity.fragments
                OnboardingPagerAdapter(activity, fragments)
            }
            3 -> {
                activity.binding.frame
            }
            else -> {
                activity.binding.header.firstShimmer
            }
        }
}
