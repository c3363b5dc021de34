/*
 * Shows or hides the activity's container as the pager page changes, and starts the matching ad
 * loads.
 */
package onboarding

import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import app.util4.hide
import app.util4.show

class TabLayoutUpdater(private val activity: OnboardingActivity) {
    fun update() {
        when (activity.getCurrentPage()) {
            0 -> {
                activity.binding.container.show()
                activity.loadAdsIfNeeded()
            }
            // Pages 2 and 4 hold native ad pages only when permissions are granted, so only then
            // is the container hidden and the native ad refreshed.
            2, 4 -> {
                if (activity.hasRequiredPermissions()) {
                    activity.binding.container.hide()
                    activity.nativeAdLoader.refreshAd()
                } else {
                    activity.binding.container.show()
                    activity.loadAdsIfNeeded()
                }
            }
            else -> {
                activity.binding.container.show()
                activity.loadAdsIfNeeded()
            }
        }
    }
}
