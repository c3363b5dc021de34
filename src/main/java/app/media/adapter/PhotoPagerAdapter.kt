/*
 * Backs a ViewPager2 with a fixed list of fragments; the page count is the list size, and each
 * position returns the list's fragment at that index.
 */
package app.media.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PhotoPagerAdapter(
    fragmentActivity: FragmentActivity,
    val listFragment: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment = listFragment[position]
}
