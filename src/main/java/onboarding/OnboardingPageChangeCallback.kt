package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity

/**
 * Each newly selected onboarding page updates the shared ad container for that page and shows
 * its title and text; an ad page keeps the words of the page before it.
 */
class OnboardingPageChangeCallback(private val activity: OnboardingActivity, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        TabLayoutUpdater(activity).update()
        val page = activity.fragments.take(position + 1).count { it is OnboardingPageFragment } - 1
        activity.binding.footerText.setText(activity.titleResIds[page])
        activity.binding.titleText.setText(activity.descResIds[page])
    }
}
