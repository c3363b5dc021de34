/*
 * Builds NativeAdHelper for one native slot in a fresh activity and checks its state and views
 * after the main looper runs. slot() attaches a container and a shimmer before any looper work, so
 * the queued load reports into views that already exist. The ad_enable preference decides the
 * outcome. With it on, the load fails here and the slot ends in FailedState with both views GONE.
 * With it off, the slot ends in EmptyState.
 */
package app.ads4

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.state.EmptyState
import app.ads.state.FailedState
import com.bridaren.casttotv.MyApplication
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.In
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A native slot run by the ad module's helper through the tree's jobs (load listener, state emit, view update). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NativeAdJobsTest {
    @After
    fun stopApp() = stopKoin()

    private val adPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("remote_ad_prefs", 0)

    private fun slot(): NativeAdHelper {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return NativeAdHelper(activity, activity, In(null, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", true)).apply {
            adContainer = FrameLayout(activity)
            shimmerLayout = ShimmerFrameLayout(activity)
        }
    }

    @Test
    fun aFailedLoadLeavesTheSlotHiddenAndAdsOffRequestNothing() {
        // commit() writes the flag before the helper is built, so the helper sees it.
        adPrefs.edit().putBoolean("ad_enable", true).commit()
        val failed = slot()
        // The helper's load work runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FailedState, failed.stateHolder.value)
        assertEquals(View.GONE, failed.adContainer!!.visibility)
        assertEquals(View.GONE, failed.shimmerLayout!!.visibility)

        // A second helper built after ads are switched off ends in EmptyState instead of
        // FailedState, so each helper reads the flag for itself.
        adPrefs.edit().putBoolean("ad_enable", false).commit()
        val off = slot()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmptyState, off.stateHolder.value)
    }
}
