/*
 * Walks one full path: home's Videos lists media inserted through FakeMediaProvider, a row opens
 * the preview, and the preview casts to a CastReceiverStandIn. Each video's bytes are served
 * through Robolectric's content resolver, so the receiver's copy can be compared byte for byte.
 * Because the app is neither rated nor connected, tapping close first shows the rating dialog.
 * Rating then leads to the device search, and picking the receiver returns to the preview, which
 * casts the shown video. The receiver's queued load records give the URL, type, title and HTTP
 * response of each cast, and the preview's next and previous buttons are then checked.
 */
package com.bridaren.casttotv.presentation.ui.video

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.RatingDialogFragment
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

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
        receiver.close()
        stopCastScreens()
    }

    private val host by lazy { startMainActivity() }

    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    private fun click(id: Int) {
        // Looks up the id in whichever fragment is shown now, then idles so the click's navigation
        // or UI change completes.
        screen().requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun video(name: String, date: Long, bytes: ByteArray): String {
        // Arguments after the name are the album, the date, 5000 and the byte size. The date
        // orders the list, so the newer video appears first.
        val uri = FakeMediaProvider.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "Camera", date, 5000, bytes.size.toLong())
        // The preview's player and Glide read the video too, so each open gets a fresh stream.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { ByteArrayInputStream(bytes) }
        return uri
    }

    @Test
    fun aVideoIsPreviewedAndCastToTheConnectedReceiver() {
        FakeMediaProvider.register()
        // Two videos of different sizes and contents, so the cast body and content range can only
        // match the newer one.
        val older = ByteArray(2000) { 1 }
        val newer = ByteArray(3000) { (it % 11).toByte() }
        video("older.mp4", 10, older)
        video("newer.mp4", 20, newer)
        listReceivers(listOf(receiver))

        click(R.id.btnVideo)
        assertEquals(R.id.videoFragment, host.navController.currentDestination!!.id)
        // The pager's adapter keeps its pages in the activity's fragment manager.
        val all = host.requireActivity().supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "ALL_VIDEO" }
        val list = all.binding.recyclerView
        idleUntil { list.adapter!!.itemCount == 2 }
        // Row 0 is newer.mp4, dated 20, ahead of older.mp4, dated 10.
        list.tapRow(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_device_video, host.navController.currentDestination!!.id)
        idleUntil { screen().requireView().requireViewById<TextView>(R.id.tvTitle).text.toString() == "newer.mp4" }

        // Not rated and not connected: the rating comes first, then Cast opens the search, where the receiver is picked.
        click(R.id.btnClose)
        val rating = screen().childFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().single()
        // Child 2 is the third star. Three stars and Rate close the dialog, and the app then opens
        // the device search.
        rating.binding.ratingBar.getChildAt(2).performClick()
        rating.binding.tvRate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchDeviceFragment, host.navController.currentDestination!!.id)
        val devices = screen().requireView().requireViewById<RecyclerView>(R.id.recyclerDevices)
        idleUntil { devices.adapter!!.itemCount == 1 }
        // Picking the receiver connects to it and returns to the preview, which still shows
        // newer.mp4.
        devices.tapRow(0)
        idleUntil { host.navController.currentDestination!!.id == R.id.nav_device_video }
        val title = screen().requireView().requireViewById<TextView>(R.id.tvTitle)
        idleUntil { title.text.toString() == "newer.mp4" }
        // With a session live, the video shown is cast at once.
        idleUntil { receiver.loads.isNotEmpty() }
        // The receiver queues each load it receives along with the HTTP response it got when
        // fetching the URL.
        val load = receiver.loads.poll()!!
        // The URL points to port 8080 with a numeric t query parameter on a dotted numeric host.
        assertTrue(load.url, load.url.matches(Regex("http://[0-9.]+:8080/\\?t=[0-9]+")))
        assertEquals("video/mp4", load.contentType)
        assertEquals("newer.mp4", load.title)
        assertEquals(1, load.metadataType)
        // 206 with bytes 0-2999/3000 is a partial response covering the whole file: the last byte
        // index, 2999, is the size minus one.
        assertEquals(206, load.responseCode)
        assertEquals("bytes 0-2999/3000", load.contentRange)
        assertArrayEquals(newer, load.body)

        // Next moves to the older video and Prev comes back; the title updates on the click
        // without waiting.
        click(R.id.btnNext)
        assertEquals("older.mp4", title.text.toString())
        click(R.id.btnPrev)
        assertEquals("newer.mp4", title.text.toString())
        // Returning to newer.mp4 casts it again, and the test waits for that load before pressing
        // Cast.
        idleUntil { receiver.loads.any { it.title == "newer.mp4" } }
        click(R.id.btnCast)
        // With the video already being cast, Cast only shows a toast, and the test asserts its
        // exact text.
        assertEquals("Bạn đang cast rồi!", ShadowToast.getTextOfLatestToast())
    }
}
