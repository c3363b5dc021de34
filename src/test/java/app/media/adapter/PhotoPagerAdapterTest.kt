/*
 * Checks that PhotoPagerAdapter shows exactly the fragments it is given inside a ViewPager2: it
 * has two pages, each page is resumed once it is current, and the activity's fragment manager
 * holds only those two fragments.
 */
package app.media.adapter

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bridaren.casttotv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoPagerAdapterTest {

    @Test
    fun pagesAreTheGivenFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(Fragment(R.layout.item_photo), Fragment(R.layout.item_video))
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        pager.adapter = PhotoPagerAdapter(activity, pages)
        // Lets the pager lay out and commit the first page's fragment before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(pages[0].isResumed)
        // Jumping without animation, then idling, commits the second page.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages[1].isResumed)
        // Both given fragments stay in the fragment manager and no others are added.
        assertEquals(pages.toSet(), activity.supportFragmentManager.fragments.toSet())
    }
}
