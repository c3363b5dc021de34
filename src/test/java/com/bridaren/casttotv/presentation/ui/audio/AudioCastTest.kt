package com.bridaren.casttotv.presentation.ui.audio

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

/** J10: with a TV connected from home, Audio lists the phone's tracks; the preview steps through them and casts the one shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AudioCastTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = CastReceiverStandIn("Kitchen TV")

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

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun RecyclerView.tapRow(index: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        getChildAt(index).performClick()
    }

    @Test
    fun aTrackIsPreviewedAndCastToTheConnectedReceiver() {
        FakeMediaProvider.register()
        for ((name, date) in listOf("first.mp3" to 10L, "second.mp3" to 20L)) {
            val uri = FakeMediaProvider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, name, "Music", date, 60_000, 100)
            shadowOf(app.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(ByteArray(100) { 7 }))
        }
        app.getSharedPreferences(ReceiverSetting.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(ReceiverSetting.KEY, "${receiver.address} ${receiver.name}").commit()
        shadowOf(app).grantPermissions(*DeviceKeyBuilder.permissionsApi33, Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun click(id: Int) {
            screen().requireViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        click(R.id.btnConnectToTheTV)
        val devices = screen().requireViewById<RecyclerView>(R.id.recyclerDevices)
        idleUntil { devices.adapter!!.itemCount == 1 }
        devices.tapRow(0)
        idleUntil { host.navController.currentDestination!!.id == R.id.homeFragment }

        click(R.id.btnAudio)
        assertEquals(R.id.audioFragment, host.navController.currentDestination!!.id)
        val tracks = activity.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "ALL_AUDIO" }.binding.recyclerView
        idleUntil { tracks.adapter!!.itemCount == 2 }
        tracks.tapRow(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_device_audio, host.navController.currentDestination!!.id)
        val title = screen().requireViewById<TextView>(R.id.tv_title)
        assertEquals("second.mp3", title.text.toString())
        idleUntil { receiver.loads.isNotEmpty() }
        val load = receiver.loads.poll()!!
        assertEquals(listOf("second.mp3", "audio/mpeg", 3, 206), listOf(load.title, load.contentType, load.metadataType, load.responseCode))

        click(R.id.btn_next)
        assertEquals("first.mp3", title.text.toString())
        click(R.id.btn_pre)
        assertEquals("second.mp3", title.text.toString())
        idleUntil { receiver.loads.any { it.title == "second.mp3" } }
        click(R.id.btn_cast)
        assertEquals("Bạn đang cast rồi!", ShadowToast.getTextOfLatestToast())
    }
}
