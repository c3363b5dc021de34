package com.bridaren.casttotv.presentation.ui.audio

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.FakeMediaProvider
import app.photolist.PhotoListFragment
import caststandin.CastReceiverStandIn
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import caststandin.resetMediaRouter
import caststandin.idleUntil
import caststandin.listReceivers
import caststandin.startMainActivity
import caststandin.stopCastScreens
import caststandin.tapRow
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** J10: with a TV connected from home, Audio lists the phone's tracks; the preview steps through them and casts the one shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AudioCastTest {
    /**
     * The application context, whose content resolver gets the tracks' streams.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = CastReceiverStandIn("Kitchen TV")

    @Before
    fun freshRouter() = resetMediaRouter()

    @After
    fun stopApp() {
        receiver.close()
        stopCastScreens()
    }

    @Test
    fun aTrackIsPreviewedAndCastToTheConnectedReceiver() {
        FakeMediaProvider.register()
        // The tracks get dates 10 and 20, so second.mp3 carries the larger date.
        for ((name, date) in listOf("first.mp3" to 10L, "second.mp3" to 20L)) {
            // The trailing 100 matches the 100-byte stream registered for the same uri on the next
            // line.
            val uri = FakeMediaProvider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, name, "Music", date, 60_000, 100)
            // Registers a 100-byte body for each track's uri, so opening it through the content
            // resolver yields data.
            shadowOf(app.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(ByteArray(100) { 7 }))
        }
        listReceivers(listOf(receiver))
        val host = startMainActivity()
        val activity = host.requireActivity()
        // This is read again on every call because each navigation swaps the primary navigation
        // fragment.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun click(id: Int) {
            screen().requireViewById<View>(id).performClick()
            // Idling runs the work the click posted, so the assertions that follow see the new
            // state.
            shadowOf(Looper.getMainLooper()).idle()
        }

        click(R.id.btnConnectToTheTV)
        val devices = screen().requireViewById<RecyclerView>(R.id.recyclerDevices)
        idleUntil { devices.adapter!!.itemCount == 1 }
        devices.tapRow(0)
        // Choosing the receiver leads back to home, which is where the Audio button lives.
        idleUntil { host.navController.currentDestination!!.id == R.id.homeFragment }

        click(R.id.btnAudio)
        assertEquals(R.id.audioFragment, host.navController.currentDestination!!.id)
        // The Audio page's list sits in a PhotoListFragment in the activity's fragment manager,
        // and the "ALL_AUDIO" list type picks it out.
        val tracks = activity.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "ALL_AUDIO" }.binding.recyclerView
        idleUntil { tracks.adapter!!.itemCount == 2 }
        tracks.tapRow(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_device_audio, host.navController.currentDestination!!.id)
        val title = screen().requireViewById<TextView>(R.id.tv_title)
        // Row 0 is second.mp3, the track with date 20, so the list is expected to show the larger
        // date first.
        assertEquals("second.mp3", title.text.toString())
        idleUntil { receiver.loads.isNotEmpty() }
        val load = receiver.loads.poll()!!
        // 206 is HTTP Partial Content, the response code recorded with the load.
        assertEquals(listOf("second.mp3", "audio/mpeg", 3, 206), listOf(load.title, load.contentType, load.metadataType, load.responseCode))

        click(R.id.btn_next)
        // Next moves from second.mp3 to first.mp3, and previous then moves back.
        assertEquals("first.mp3", title.text.toString())
        click(R.id.btn_pre)
        assertEquals("second.mp3", title.text.toString())
        // The earlier load was taken off the queue by poll, so this waits for a new load of
        // second.mp3 after returning to it.
        idleUntil { receiver.loads.any { it.title == "second.mp3" } }
        click(R.id.btn_cast)
        // Casting is already under way, so the cast button only shows this toast.
        assertEquals("Bạn đang cast rồi!", ShadowToast.getTextOfLatestToast())
    }
}
