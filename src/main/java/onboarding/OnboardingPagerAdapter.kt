/*
 * Feeds a fixed fragment list to ViewPager2, returning the stored instance at each position
 * instead of building a new one.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(activity: FragmentActivity, private val listFragment: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = listFragment[position]

    override fun getItemCount(): Int = listFragment.size
}
