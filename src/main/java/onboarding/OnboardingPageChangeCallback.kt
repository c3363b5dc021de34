package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity

/**
 * Each newly selected onboarding page updates the shared ad container for that page.
 */
class OnboardingPageChangeCallback(private val activity: OnboardingActivity, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        TabLayoutUpdater(activity).update()
    }
}
