package com.bridaren.casttotv.presentation.ui.video

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media.FakeMediaProvider
import app.photolist.PhotoListFragment
import app.server.CastServerHolder
import caststandin.CastReceiverStandIn
import caststandin.ReceiverSetting
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import h3.DeviceKeyBuilder
import caststandin.resetMediaRouter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.time.Duration

/** J9, J11: home's Videos lists the phone's videos; the preview steps through them and casts one to the connected receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoCastTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = CastReceiverStandIn("Living room TV")

    @Before
    fun freshRouter() = resetMediaRouter()

    @After
    fun stopApp() {
        stopKoin()
        receiver.close()
        CastServerHolder.server?.stop()
        CastServerHolder.server = null
        resetMediaRouter()
    }

    private val host by lazy {
        shadowOf(app).grantPermissions(*DeviceKeyBuilder.permissionsApi33, Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun click(id: Int) {
        screen().requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun video(name: String, date: Long, bytes: ByteArray): String {
        val uri = FakeMediaProvider.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "Camera", date, 5000, bytes.size.toLong())
        shadowOf(app.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(bytes))
        return uri
    }

    @Test
    fun aVideoIsPreviewedAndCastToTheConnectedReceiver() {
        FakeMediaProvider.register()
        val older = ByteArray(2000) { 1 }
        val newer = ByteArray(3000) { (it % 11).toByte() }
        video("older.mp4", 10, older)
        video("newer.mp4", 20, newer)
        app.getSharedPreferences(ReceiverSetting.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(ReceiverSetting.KEY, "${receiver.address} ${receiver.name}").commit()

        click(R.id.btnVideo)
        assertEquals(R.id.videoFragment, host.navController.currentDestination!!.id)
        // Not connected: Cast opens the search, where the receiver is picked.
        click(R.id.btnCastToTv)
        assertEquals(R.id.searchDeviceFragment, host.navController.currentDestination!!.id)
        val devices = screen().requireView().requireViewById<RecyclerView>(R.id.recyclerDevices)
        idleUntil { devices.adapter!!.itemCount == 1 }
        devices.measure(0, 0); devices.layout(0, 0, 1080, 1920)
        devices.getChildAt(0).performClick()
        idleUntil { host.navController.currentDestination!!.id == R.id.videoFragment }
        assertEquals(View.VISIBLE, screen().requireView().requireViewById<View>(R.id.btnDisconnect).visibility)

        // The pager's adapter keeps its pages in the activity's fragment manager.
        val all = host.requireActivity().supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "ALL_VIDEO" }
        val list = all.binding.recyclerView
        idleUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_device_video, host.navController.currentDestination!!.id)
        val title = screen().requireView().requireViewById<TextView>(R.id.tvTitle)
        idleUntil { title.text.toString() == "newer.mp4" }
        // With a session live, the video shown is cast at once.
        idleUntil { receiver.loads.isNotEmpty() }
        val load = receiver.loads.poll()!!
        assertTrue(load.url, load.url.matches(Regex("http://[0-9.]+:8080/\\?t=[0-9]+")))
        assertEquals("video/mp4", load.contentType)
        assertEquals("newer.mp4", load.title)
        assertEquals(1, load.metadataType)
        assertEquals(206, load.responseCode)
        assertEquals("bytes 0-2999/3000", load.contentRange)
        assertArrayEquals(newer, load.body)

        click(R.id.btnNext)
        assertEquals("older.mp4", title.text.toString())
        click(R.id.btnPrev)
        assertEquals("newer.mp4", title.text.toString())
        idleUntil { receiver.loads.any { it.title == "newer.mp4" } }
        click(R.id.btnCast)
        assertEquals("Bạn đang cast rồi!", ShadowToast.getTextOfLatestToast())
    }
}
