package caststandin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.server.CastServerHolder
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import h3.MediaPermissions
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

// The steps the Cast screen tests (search, photos, videos, audio) share.

/** Starts MainActivity with the media and notification permissions granted and returns its nav host. */
fun startMainActivity(): NavHostFragment {
    // With these granted up front, MainActivity starts without a permission request pending.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MediaPermissions.permissionsApi33, Manifest.permission.POST_NOTIFICATIONS)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}

/** Answers the permission request that is up, granting what it asks for, as the system does; returns what it asked for. */
fun answerPermissionRequest(activity: Activity): List<String> {
    // Fails if no request was made since the last one taken.
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    // The Activity ignores new permission requests while this flag is set. Clearing it lets the
    // screen ask again, as it can after a real answer.
    ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
    // A zero-filled result array means every permission was granted, since PERMISSION_GRANTED is
    // 0.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    shadowOf(Looper.getMainLooper()).idle()
    return request.requestedPermissions.toList()
}

/** Makes [receivers] the ones that the Cast stand-in's discovery finds. */
fun listReceivers(receivers: List<CastReceiverStandIn>) {
    RuntimeEnvironment.getApplication().getSharedPreferences(ReceiverSetting.PREFERENCES, Context.MODE_PRIVATE).edit()
        .putString(ReceiverSetting.KEY, receivers.joinToString("\n") { "${it.address} ${it.name}" }).commit()
}

/** Runs the main looper until [condition] holds, for 10 s at most. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        // idleFor moves the looper clock on; the real sleep gives work on other threads time to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    // Fails the test if the 10 s ran out before the condition held.
    assertTrue(condition())
}

/** Lays the list out on a phone-sized screen and taps its row [index]. */
fun RecyclerView.tapRow(index: Int) {
    // Until a RecyclerView is laid out it has no row views. measure(0, 0) measures both dimensions
    // as UNSPECIFIED.
    measure(0, 0); layout(0, 0, 1080, 1920)
    getChildAt(index).performClick()
}

/** Ends what a Cast screen test started: Koin, the app's file server and the media router. */
fun stopCastScreens() {
    stopKoin()
    CastServerHolder.server?.stop()
    // Cleared so that the next test starts its own server.
    CastServerHolder.server = null
    resetMediaRouter()
}
